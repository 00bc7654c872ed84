/*
 * Runs the TV splash screen: it asks the GraphQL server for this app's version status and sends
 * the user on according to the answer. initData sends the query once the activity is resumed and
 * hands the status to checkAppStatus. ACTIVE opens the main screen, DEPRECATED offers to update or
 * continue, NEEDUPDATE only offers the store, and a null status or an ApolloException shows a
 * retry dialog. A local maintenance broadcast, received while the activity is started, relaunches
 * it with IS_MAINTENANCE set. In that mode onCreate shows the retry button and title instead of
 * querying, and retry runs initData again.
 */
package it.alvelix.loft.tv.ui.splash

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.AppVersionQuery
import it.alvelix.loft.App
import it.alvelix.loft.R
import it.alvelix.loft.data.BroadcastAction
import it.alvelix.loft.databinding.ActivityTvSplashBinding
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.type.PlatformEnum
import it.alvelix.loft.type.VersionStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashTvActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTvSplashBinding

    /**
     * On a maintenance broadcast this instance finishes and a fresh one starts with IS_MAINTENANCE
     * true. The isFinishing check means a second broadcast that arrives after finish() does not
     * start another copy.
     */
    private val broadcastMaintenanceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context, intent: Intent?) {
            // The action is nullable, so a null intent or action compares false and is ignored.
            if (intent?.action.equals(BroadcastAction.SERVER_MAINTENANCE.value))
                CoroutineScope(Dispatchers.Main).async {
                    if (!this@SplashTvActivity.isFinishing) {
                        val intent =
                            Intent(this@SplashTvActivity, SplashTvActivity::class.java)
                        intent.putExtra(IS_MAINTENANCE, true)
                        finish()
                        startActivity(intent)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        // In maintenance mode initData is skipped, so no query runs until the user presses retry.
        if (intent.getBooleanExtra(IS_MAINTENANCE, false)) {
            showMaintenance()
            return
        }
        initData()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only from onStart to onStop, so broadcasts sent while the
        // activity is stopped never reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastMaintenanceReceiver, IntentFilter(BroadcastAction.SERVER_MAINTENANCE.value)
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastMaintenanceReceiver)
    }

    private fun initUI() {
        // Retry hides the maintenance views and repeats the full version check.
        binding.retry.setOnClickListener {
            binding.retry.visibility = View.GONE
            binding.title.visibility = View.GONE
            initData()
        }
    }

    private fun showMaintenance() {
        binding.retry.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE
    }

    /**
     * The outer withResumed only delays the start of the query until the activity is resumed. The
     * query itself then runs independently, and both the result and the error handler wait for
     * resumed again before touching the UI or opening dialogs.
     */
    private fun initData() {
        val pe = PlatformEnum.ANDROIDTV
        val packageName = App.instance.packageName

        binding.loader.visibility = View.VISIBLE
        lifecycleScope.launch {
            lifecycle.withResumed {
                lifecycleScope.async {
                    try {
                        // NetworkOnly means every call, retries included, asks the server instead
                        // of reusing a cached status.
                        val data = GraphQL.instance.client.query(
                            AppVersionQuery(packageName, pe, "4.0.9")
                        ).fetchPolicy(FetchPolicy.NetworkOnly).execute().data

                        // analizza lo stato ricevuto
                        val status = data?.appVersion?.status
                        lifecycle.withResumed { checkAppStatus(status) }

                    } catch (e: ApolloException) {
                        // qualcosa è andato storto nell'interrogare il server
                        lifecycle.withResumed { manageError() }
                    }
                }
            }
        }
    }

    // analizza lo stato dell'applicazione
    internal fun checkAppStatus(status: VersionStatusEnum?) {
        binding.loader.visibility = View.GONE
        // A null status comes from missing data or appVersion; it and any other enum value fall
        // through to the error dialog.
        when (status) {
            VersionStatusEnum.ACTIVE -> openApp()
            VersionStatusEnum.DEPRECATED -> deprecated()
            VersionStatusEnum.NEEDUPDATE -> needUpdate()
            else -> manageError()
        }
    }

    private fun openApp() {
        // The main activity is started before this one finishes, so the main screen replaces the
        // splash.
        startActivity(Intent(this, MainTvActivity::class.java))
        finish()
    }

    /**
     * The store app's market: link is tried first and the web page is the fallback. If no activity
     * handles either link, nothing opens and the caller still finishes.
     */
    private fun openPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // No app on the device can open the store page either.
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose: update opens the store and closes
     * the splash, while later continues into the app.
     */
    private fun deprecated() {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle((R.string.SPLASH_APP_DEPRECATED_DIAL_TITLE))
        builder.setMessage((R.string.SPLASH_APP_DEPRECATED_DIAL_CONTENT))

        builder.setPositiveButton(
            (R.string.SPLASH_APP_DEPRECATED_DIAL_UPDATE)
        ) { dialog, which ->
            // apre il playstore e chiude la schermata
            openPlayStore()
            finishAfterTransition()
        }
        builder.setNegativeButton(
            (R.string.SPLASH_APP_DEPRECATED_DIAL_LATER)
        ) { dialog, which ->
            // apre solo l'applicazione
            openApp()
        }
        builder.show()
    }

    /**
     * With only an update button, the user cannot get past this dialog into the app.
     */
    private fun needUpdate() {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle((R.string.SPLASH_NEED_UPDATE_DIAL_TITLE))
        builder.setMessage((R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT))
        builder.setPositiveButton(
            (R.string.SPLASH_NEED_UPDATE_DIAL_UPDATE)
        ) { dialog, which ->
            // apre il playstore ed esce dall'applicazione
            openPlayStore()
            finishAfterTransition()
        }
        builder.show()
    }

    // se qualcosa è andata storto mostra un dialog con l'errore
    internal fun manageError() {
        // Retry calls initData, which shows the loader again. This path does not pass through
        // checkAppStatus, so the loader is hidden here, and the dialog is skipped if the activity
        // is already finishing.
        var builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle((R.string.GENERIC_APP_NAME))
        builder.setMessage((R.string.GENERIC_ERROR))
        builder.setPositiveButton(
            (R.string.GENERIC_RETRY)
        ) { dialog, which ->
            initData()
        }
        if (!this.isFinishing) {
            binding.loader.visibility = View.GONE
            builder.show()
        }
    }

    /**
     * This extra key is written by the maintenance receiver and read in onCreate.
     */
    companion object {
        val IS_MAINTENANCE: String = "IS_MAINTENANCE"
    }
}
