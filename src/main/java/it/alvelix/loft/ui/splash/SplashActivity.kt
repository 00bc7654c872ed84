/*
 * Gates entry to the main screen: it asks the GraphQL backend whether this app version may run,
 * and first turns an incoming link or notification extras into a pending deep link held by
 * DeepLinkManager. onCreate does one of three things: it shows the maintenance state, it lets
 * checkDeeplink start an asynchronous link resolution that ends in initData, or it calls initData
 * directly. The status from initData goes through checkAppStatus, which opens MainActivity, shows
 * an update dialog or falls back to manageError. manageError lets the user in without a server
 * answer if a passing status was saved recently. While started, a local maintenance broadcast
 * restarts this activity in maintenance mode.
 */
package it.alvelix.loft.ui.splash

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
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.App
import it.alvelix.loft.AppVersionQuery
import it.alvelix.loft.R
import it.alvelix.loft.ResolveAppLinkQuery
import it.alvelix.loft.data.BroadcastAction
import it.alvelix.loft.databinding.ActivitySplashBinding
import it.alvelix.loft.extension.splitQuery
import it.alvelix.loft.manager.DeepLinkManager
import it.alvelix.loft.manager.DeeplinkExtraCategory
import it.alvelix.loft.manager.DeeplinkExtraSeries
import it.alvelix.loft.manager.DeeplinkExtraShow
import it.alvelix.loft.manager.DeeplinkType
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.type.AppLinkTypesEnum
import it.alvelix.loft.type.PlatformEnum
import it.alvelix.loft.type.VersionStatusEnum
import it.alvelix.loft.ui.main.MainActivity
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key. When it is true, onCreate shows only the retry UI and skips both the
         * deep link handling and the version check.
         */
        const val IS_MAINTENANCE = "IS_MAINTENANCE"
    }

    private lateinit var binding: ActivitySplashBinding
    /**
     * 7 × 24 × 3600 × 1000 = 604,800,000 ms. For this long after a saved ACTIVE or DEPRECATED
     * result, manageError opens the app instead of showing the error dialog.
     */
    private val timeAppValidity = 604_800_000 // 7 giorni

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // The early return means no network call happens in maintenance mode. Only the retry
        // button starts the version check again.
        if (intent.getBooleanExtra(IS_MAINTENANCE, false)) {
            showMaintenance()
            return
        }
        // checkDeeplink returns true only when it has launched the link resolution coroutine, and
        // that coroutine calls initData itself. Calling initData here as well would run the
        // version check twice.
        if (!checkDeeplink()) {
            initData()
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, so maintenance broadcasts
        // sent while the activity is stopped are not handled here.
        val intentFilter = IntentFilter(BroadcastAction.SERVER_MAINTENANCE.value)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastMaintenanceReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastMaintenanceReceiver)
    }

    /**
     * Reads either the intent data (a link) or, when there is no data, the extras
     * "model_type"/"model_id". Only a recognised link with a type segment and a slug returns true;
     * every other case stores at most a deep link and returns false.
     */
    private fun checkDeeplink(): Boolean {
        intent?.data?.let { uriData ->
            val uri = if (uriData.toString().startsWith("tvloft")) {
                var returnUri: Uri? = null
                when (uriData.host) {
                    "open" -> {
                        uriData.splitQuery().forEach {
                            if (it.key == "url") {
                                // If decoding fails, the parameter is ignored. If several "url"
                                // keys appear, the last one that decodes wins.
                                runCatching { URLDecoder.decode(it.value, "UTF-8") }.getOrNull()?.let { link ->
                                    returnUri = "https://www.tvloft.it/$link".toUri()
                                }
                            }
                        }
                    }
                    else -> {}
                }
                returnUri
            } else {
                uriData
            }
            try {
                uri?.let {
                    // A path such as "/series/abc" splits into ["", "series", "abc"]. That is why
                    // size > 2 is required before reading index 1 as the type and index 2 as the
                    // slug.
                    val pathSegments = it.path?.split("/") ?: listOf()
                    if (pathSegments.size > 2) {
                        val linkType = when (pathSegments[1]) {
                            "series" -> {
                                AppLinkTypesEnum.SERIES
                            }
                            "shows" -> {
                                AppLinkTypesEnum.SHOWS
                            }
                            "categories" -> {
                                AppLinkTypesEnum.CATEGORIES
                            }
                            else -> {
                                null
                            }
                        }
                        linkType?.let {
                            val slug = pathSegments[2]
                            val openUri = uri
                            lifecycleScope.launch {
                                // Waits until the activity is resumed before the query starts, so
                                // the result handling and the later initData run against a visible
                                // activity.
                                lifecycle.withResumed {
                                    // withResumed takes a non-suspending block, so the query is
                                    // started in the lifecycle scope once the activity is resumed.
                                    lifecycleScope.launch {
                                        try {
                                            // NetworkOnly skips the normalized cache, so each
                                            // launch resolves the slug against the server.
                                            val response = GraphQL.instance.client.query(ResolveAppLinkQuery(
                                                slug,
                                                linkType
                                            )).fetchPolicy(FetchPolicy.NetworkOnly).execute()
                                            when (linkType) {
                                                AppLinkTypesEnum.SERIES -> {
                                                    response.data?.resolveAppLink?.onSeries?.id?.let { id ->
                                                        val deeplink = DeeplinkExtraSeries()
                                                        deeplink.id = id
                                                        // The "se" query parameter of the original link
                                                        // carries an episode id into the series deep link.
                                                        openUri.splitQuery().forEach {
                                                            when (it.key) {
                                                                "se" -> {
                                                                    deeplink.episodeId = it.value
                                                                }
                                                            }
                                                        }
                                                        DeepLinkManager.instance.setDeeplink(DeeplinkType.SERIES.rawValue, deeplink)
                                                    }
                                                }
                                                AppLinkTypesEnum.SHOWS -> {
                                                    response.data?.resolveAppLink?.onShow?.id?.let {id ->
                                                        val deeplink = DeeplinkExtraShow()
                                                        deeplink.id = id
                                                        DeepLinkManager.instance.setDeeplink(DeeplinkType.SHOW.rawValue, deeplink)
                                                    }
                                                }
                                                AppLinkTypesEnum.CATEGORIES -> {
                                                    response.data?.resolveAppLink?.onCategory?.id?.let {id ->
                                                        val deeplink = DeeplinkExtraCategory()
                                                        deeplink.id = id
                                                        DeepLinkManager.instance.setDeeplink(DeeplinkType.CATEGORY.rawValue, deeplink)
                                                    }
                                                }
                                                else -> {}
                                            }
                                        } catch (e: ApolloException) {
                                        }
                                        // Runs after a resolved id, a response without an id and
                                        // an ApolloException alike, so a failed resolution still
                                        // continues to the version check.
                                        initData()
                                    }
                                }
                            }
                            // Returning true is what stops onCreate from calling initData a second
                            // time.
                            return true
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // When the intent has data, the extras are never consulted, even if the link was not
            // recognised.
            return false
        }
        // Covers launches that carry extras rather than a link. Only series and show types create
        // a deep link, and no network call is made here.
        intent?.extras?.let { bundle ->
            try {
                if (bundle.containsKey("model_id") && bundle.containsKey("model_type")) {
                    // A missing string makes !! throw. The surrounding catch swallows it and no
                    // deep link is set.
                    val modelType = bundle.getString("model_type")!!
                    val modelId = bundle.getString("model_id")!!
                    if (modelType == DeeplinkType.SERIES.rawValue) {
                        val link = DeeplinkExtraSeries()
                        link.id = modelId
                        DeepLinkManager.instance.setDeeplink(modelType, link)
                    } else if (modelType == DeeplinkType.SHOW.rawValue)  {
                        val link = DeeplinkExtraShow()
                        link.id = modelId
                        DeepLinkManager.instance.setDeeplink(modelType, link)
                    }
                }
            } catch (e: Exception) {
            }
        }
        return false
    }

    private fun initUI() {
        // Hides the maintenance UI and restarts the version check, which is the only way out of
        // maintenance mode.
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
     * Shows the loader, then runs the version query once the activity is resumed. An
     * ApolloException goes to manageError, and any returned status goes to checkAppStatus.
     */
    fun initData() {
        // Version App
        val platform = PlatformEnum.ANDROID
        val appSupportedPackage = App.instance.packageName
        binding.loader.visibility = View.VISIBLE
        lifecycleScope.launch {
            lifecycle.withResumed {
                lifecycleScope.launch {
                    try {
                        // The third argument is a fixed version string and must be changed
                        // together with each release.
                        val response = GraphQL.instance.client.query(AppVersionQuery(appSupportedPackage, platform, "4.0.9")).fetchPolicy(FetchPolicy.NetworkOnly).execute()
                        checkAppStatus(response.data?.appVersion?.status)
                    } catch (e: ApolloException) {
                        manageError()
                    }
                }
            }
        }
    }

    /**
     * A null status, which includes a response without data, is handled like a network failure.
     * Only ACTIVE and DEPRECATED refresh the saved timestamp; NEEDUPDATE leaves any earlier
     * timestamp in place.
     */
    fun checkAppStatus(status: VersionStatusEnum?) {
        binding.loader.visibility = View.GONE
        when (status) {
            VersionStatusEnum.ACTIVE -> {
                saveAppValid()
                openApp()
            }
            VersionStatusEnum.DEPRECATED -> {
                saveAppValid()
                deprecated()
            }
            VersionStatusEnum.NEEDUPDATE -> {
                needUpdate()
            }
            else -> {
                manageError()
            }
        }
    }

    private fun saveAppValid() {
        val settings = App.instance.getSharedPreferences("userPref", Context.MODE_PRIVATE).edit()
        settings.putLong("PREF_APP_LAST_CHECK", System.currentTimeMillis())
        settings.apply()
    }

    /**
     * With no saved check the default of 0 makes the result false. With a check saved at time T,
     * the result is true at T + 6 days and false at T + 8 days.
     */
    private fun isAppValid(): Boolean {
        val settings = App.instance.getSharedPreferences("userPref", Context.MODE_PRIVATE)
        val lastTimeCheck = settings.getLong("PREF_APP_LAST_CHECK", 0L)
        val now = System.currentTimeMillis()
        return ((lastTimeCheck + timeAppValidity) > now)
    }

    private fun openApp() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Tries the market scheme first. If no app handles it, it opens the store web page instead.
     */
    private fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()))
        }
    }

    private fun deprecated() {
        val builder = AlertDialog.Builder(this)
        // Non-cancelable, so the user must choose: update (open the store and close) or later
        // (continue into the app).
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.SPLASH_APP_DEPRECATED_DIAL_TITLE))
        builder.setMessage(getString(R.string.SPLASH_APP_DEPRECATED_DIAL_CONTENT))
        builder.setPositiveButton(getString(R.string.SPLASH_APP_DEPRECATED_DIAL_UPDATE)
        ) { _, _ ->
            openPlayStore()
            finishAfterTransition()
        }
        builder.setNegativeButton(getString(R.string.SPLASH_APP_DEPRECATED_DIAL_LATER)
        ) { _, _ -> openApp() }
        builder.show()
    }

    /**
     * Offers only the update button, so the user cannot continue into the app from this dialog.
     */
    private fun needUpdate() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.SPLASH_NEED_UPDATE_DIAL_TITLE))
        builder.setMessage(getString(R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT))
        builder.setPositiveButton(getString(R.string.SPLASH_NEED_UPDATE_DIAL_UPDATE)
        ) { _, _ ->
            openPlayStore()
            finishAfterTransition()
        }
        builder.show()
    }

    /**
     * Within the validity window it skips the dialog and opens the app. Otherwise the retry button
     * reruns initData.
     */
    fun manageError() {
        if (isAppValid()) {
            openApp()
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.GENERIC_APP_NAME))
        builder.setMessage(getString(R.string.GENERIC_ERROR))
        builder.setPositiveButton(getString(R.string.GENERIC_RETRY)
        ) { _, _ -> initData() }
        // Skips showing the dialog on an activity that is already finishing.
        if (!isFinishing) {
            binding.loader.visibility = View.GONE
            builder.show()
        }
    }

    /**
     * On a maintenance broadcast, it finishes this splash and starts a new one with IS_MAINTENANCE
     * set. The isFinishing check keeps the restart from happening again once this activity is
     * already finishing.
     */
    private val broadcastMaintenanceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BroadcastAction.SERVER_MAINTENANCE.value) {
                // Show Maintenance
                CoroutineScope(Dispatchers.Main).async {
                    if (!this@SplashActivity.isFinishing) {
                        val intentSplash = Intent(this@SplashActivity, SplashActivity::class.java)
                        intentSplash.putExtra(IS_MAINTENANCE, true)
                        this@SplashActivity.finish()
                        this@SplashActivity.startActivity(intentSplash)
                    }
                }
            }
        }
    }

}
