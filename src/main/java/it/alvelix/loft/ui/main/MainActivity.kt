/*
 * Hosts the app's main screen: the bottom navigation over the nav host, the toolbar modes, and
 * routing of deeplinks, carousel taps and play requests to detail screens, the player, the
 * purchase sheet or a connected Cast session. Login goes through a browser tab: performLogin
 * stores a time-based state in the activity's preferences, and the redirect comes back through
 * onCreate or onNewIntent into checkLoginIntent, which trades the token through a GraphQL
 * mutation, clears the Apollo cache and reloads user and home data through MainViewModel. The me
 * and profile observers set up in initUI then pick a profile, hide the loader and may open the
 * subscription sheet. Between onStart and onStop the activity is bound to DownloadService and acts
 * as its listener, so progress, completion and errors reach mainViewModel.downloadingItem; it also
 * listens for a local maintenance broadcast that hands control to SplashActivity.
 */
package it.alvelix.loft.ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.mpp.currentTimeMillis
import it.alvelix.loft.AuthMutation
import it.alvelix.loft.R
import it.alvelix.loft.VideoQuery
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsPlayReasonType
import it.alvelix.loft.data.BroadcastAction
import it.alvelix.loft.databinding.ActivityMainBinding
import it.alvelix.loft.download.DownloadError
import it.alvelix.loft.download.DownloadService
import it.alvelix.loft.download.DownloadServiceListener
import it.alvelix.loft.download.DownloadVideoItem
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.download.DownloadingItem
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.manager.CmpManager
import it.alvelix.loft.manager.DeepLinkManager
import it.alvelix.loft.manager.DeeplinkExtraCategory
import it.alvelix.loft.manager.DeeplinkExtraSeries
import it.alvelix.loft.manager.DeeplinkExtraShow
import it.alvelix.loft.manager.DeeplinkType
import it.alvelix.loft.manager.FcmManager
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.TvLoftCacheKey
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.AuthGrantTypeEnum
import it.alvelix.loft.type.AuthProviderEnum
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.LoginInput
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.ui.main.fragment.MenuFragment
import it.alvelix.loft.ui.main.fragment.ProfilesFragment
import it.alvelix.loft.ui.main.fragment.detail.DetailType
import it.alvelix.loft.ui.main.fragment.purchase.PurchaseFragment
import it.alvelix.loft.ui.player.PlayerActivity
import it.alvelix.loft.ui.splash.SplashActivity
import it.alvelix.loft.util.activity.CastActivity
import it.alvelix.loft.util.view.CarouselHeroViewItem
import it.alvelix.loft.util.view.CarouselItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements DownloadServiceListener so the bound DownloadService can call back with progress;
 * mSessionManager, initChromecast and playVideoOnChromecast are used here without being declared
 * in this class.
 */
class MainActivity : CastActivity(), DownloadServiceListener {

    /**
     * Assigned in onCreate before any view work; initUI uses it with !!, while the toolbar helpers
     * and loader toggles use safe calls and do nothing while it is null.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Set in onCreate; the player result, login and download callbacks all touch it, and they can
     * only run after onCreate has finished.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * True from onServiceConnected until onStop or a lost connection; download() refuses to start
     * anything while it is false.
     */
    private var downloadServiceBound = false
    /**
     * Raised by performLogin(true) and consumed once by the profile observer, so the purchase
     * sheet opens only after a profile has loaded following that login.
     */
    private var showSubscriptionAfterLogin = false

    /**
     * The reference is kept after unbinding, which lets onDestroy still detach this activity as
     * the service's listener.
     */
    private var downloadService: DownloadService? = null

    private val downloadServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            println("DOWNLOAD:: onServiceConnected")

            // The binder must be a DownloadServiceBinder; any other binder type would throw
            // ClassCastException here.
            downloadService = (service as DownloadService.DownloadServiceBinder).service
            downloadServiceBound = true

            // The listener is attached before checkDownloads runs, so a download already in
            // progress is resynchronised against the service's current item on each rebind.
            downloadService?.downloadServiceListener = this@MainActivity
            DownloadVideoManager.instance.checkDownloads(downloadService?.currentDownloadItem)
        }

        // Android calls this only when the connection is lost unexpectedly, not on unbindService,
        // which is why onStop resets the flag itself.
        override fun onServiceDisconnected(arg0: ComponentName) {
            downloadServiceBound = false
        }
    }

    /**
     * The result code and data are ignored: whenever a launched player returns, the profile record
     * is removed from the normalized cache (cascade true also removes the records it references)
     * and fetched again, so resume positions read in playVideo reflect what was just watched.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            CoroutineScope(Dispatchers.Main).launch {
                // With no chosen profile there is nothing to refresh, so the coroutine ends.
                val profileId = UserDataManager.instance.getProfileId() ?: return@launch

                val apolloStore = GraphQL.instance.client.apolloStore
                apolloStore.remove(CacheKey(TvLoftCacheKey.getKey(TvLoftCacheKey.PROFILE, profileId)), true)

                mainViewModel.retrieveProfile(profileId)
            }
        }

    /**
     * A granted permission triggers the FCM token check; a denial does nothing.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                FcmManager.instance.checkToken()
            }
        }

    /**
     * The order matters: the binding is inflated and set as content before fixToolbar, initUI and
     * checkDeeplink look up views and the nav controller, and checkLoginIntent runs last so the
     * observers are in place when its login reloads data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep their rotation.
        if (!resources.isTablet) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        askNotificationPermission()

        binding = ActivityMainBinding.inflate(layoutInflater)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        setContentView(binding!!.root)

        fixToolbar()
        setToolbarImage()

        initUI()

        checkDeeplink()

        initChromecast()

        CmpManager.instance.showCMPIfNecessary(this)
        checkLoginIntent(intent)
    }

    /**
     * Handles a login redirect that arrives while this activity already exists; the new intent is
     * passed on directly rather than read from the activity's stored intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkLoginIntent(intent)
    }

    /**
     * BIND_AUTO_CREATE starts the service if it isn't running; the binding and the receiver exist
     * only while the activity is started.
     */
    override fun onStart() {
        super.onStart()
        bindService(Intent(this, DownloadService::class.java), downloadServiceConnection, BIND_AUTO_CREATE)

        // The receiver is a property initialised at construction, so it already exists here even
        // though it is declared further down.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastMaintenanceReceiver,
            IntentFilter(BroadcastAction.SERVER_MAINTENANCE.value)
        )
    }

    override fun onStop() {
        super.onStop()
        // onStart binds again; the listener stays, so a download that ends meanwhile still clears
        // its progress
        unbindService(downloadServiceConnection)
        downloadServiceBound = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastMaintenanceReceiver)
    }

    /**
     * The listener is cleared only if it still points at this instance, so another activity that
     * has since registered on the same service keeps its callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (downloadService?.downloadServiceListener == this) {
            downloadService?.downloadServiceListener = null
        }
    }

    private val broadcastMaintenanceReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only in-process local broadcasts reach this receiver, and only the
            // SERVER_MAINTENANCE action is acted on.
            if (intent?.action == BroadcastAction.SERVER_MAINTENANCE.value) {
                CoroutineScope(Dispatchers.Main).launch {
                    // The isFinishing check stops a repeated broadcast from opening the splash
                    // screen a second time after finish() was called.
                    if (!this@MainActivity.isFinishing) {
                        val intent = Intent(this@MainActivity, SplashActivity::class.java)
                        intent.putExtra("IS_MAINTENANCE", true)

                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * All three query values are null when the intent has no data URI (for example a launcher
     * start), and then nothing happens.
     */
    private fun checkLoginIntent(intent: Intent?) {
        val authToken = intent?.data?.getQueryParameter("auth_token")
        val newUserReg = intent?.data?.getQueryParameter("_ifq_new_user_reg")
        val loginState = getPreferences(MODE_PRIVATE).getString("LOGIN_STATE", null)

        // Only the callback of the login that performLogin opened, carrying its state back, is taken
        if (authToken != null && loginState != null && intent?.data?.getQueryParameter("state") == loginState) {
            // The stored state is removed synchronously before the network call, so the same
            // redirect intent replayed by onCreate after a recreation no longer matches and is not
            // processed twice.
            getPreferences(MODE_PRIVATE).edit().remove("LOGIN_STATE").commit()
            // The loader stays up until loginError hides it or the me observer receives the user.
            binding?.loader?.visibility = android.view.View.VISIBLE

            // lifecycleScope cancels the mutation if the activity is destroyed first.
            lifecycleScope.launch {
                try {
                    val response = GraphQL.instance.client.mutation(
                        AuthMutation(
                            LoginInput(
                                device_name = Build.MODEL,
                                grant_type = AuthGrantTypeEnum.SOCIAL,
                                provider = Optional.present(AuthProviderEnum.ALVELIX),
                                access_token = Optional.present(authToken)
                            )
                        )
                    ).execute()

                    // A response without a token, for example one that carries only GraphQL
                    // errors, is treated as a failed login.
                    val token = response.data?.login?.token
                    if (token == null) {
                        loginError()
                        println(response)
                        return@launch
                    }

                    // The analytics user id is set only when the tokenable is a user, and sign_up
                    // is sent only when the flag parameter is exactly "true".
                    response.data?.login?.tokenable?.onUser?.let { user ->
                        AnalyticsHelper.setUserId(user.id)
                        if (newUserReg == "true") {
                            AnalyticsHelper.sendEvent("sign_up", Bundle())
                        }
                    }

                    AnalyticsHelper.sendEvent("login", Bundle())

                    // The whole cache is dropped before the token is stored, so data cached for
                    // the anonymous session is not served back after login.
                    GraphQL.instance.client.apolloStore.clearAll()

                    // The token is saved before retrieveMe and retrieveHome are called; the me
                    // observer then takes over profile selection.
                    UserDataManager.instance.setToken(token)
                    mainViewModel.retrieveMe()
                    mainViewModel.retrieveHome()

                    FcmManager.instance.checkToken()
                } catch (e: ApolloException) {
                    loginError()
                }
            }
        }
    }

    /**
     * A pending deeplink is read once and cleared before navigating, so it fires only once; a null
     * extra skips navigation, and an extra of the wrong class for its type throws on the cast.
     */
    private fun checkDeeplink() {
        val deeplink = DeepLinkManager.instance.getDeeplink()

        if (deeplink != null) {
            DeepLinkManager.instance.clear()

            // Detail deeplinks pass ID and TYPE, series also pass EPISODE_ID, and categories go to
            // the category destination with ID only.
            when (deeplink.type) {
                DeeplinkType.SHOW -> {
                    deeplink.extra?.let { extra ->
                        val data = extra as DeeplinkExtraShow
                        println("DEEPLINK - SHOW")

                        val bundle = Bundle()
                        bundle.putString("ID", data.id)
                        bundle.putSerializable("TYPE", DetailType.SHOW)

                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
                    }
                }

                DeeplinkType.SERIES -> {
                    println("DEEPLINK - SERIES")
                    deeplink.extra?.let { extra ->
                        val data = extra as DeeplinkExtraSeries

                        val bundle = Bundle()
                        bundle.putString("ID", data.id)
                        bundle.putSerializable("TYPE", DetailType.SERIES)
                        bundle.putSerializable("EPISODE_ID", data.episodeId)

                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
                    }
                }

                DeeplinkType.CATEGORY -> {
                    println("DEEPLINK - CATEGORY")
                    deeplink.extra?.let { extra ->
                        val data = extra as DeeplinkExtraCategory

                        val bundle = Bundle()
                        bundle.putString("ID", data.id)

                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_category, bundle)
                    }
                }
            }
        }
    }

    /**
     * Called from checkLoginIntent when no token comes back or the mutation fails; it shows a
     * generic error and hides the loader.
     */
    internal fun loginError() {
        Toast.makeText(applicationContext, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
        binding?.loader?.visibility = android.view.View.GONE
    }

    /**
     * Must run after setContentView, since it looks up the nav host and menu items from the
     * inflated layout.
     */
    private fun initUI() {
        setSupportActionBar(binding!!.toolbar)

        binding!!.navView.setupWithNavController(findNavController(R.id.nav_host_fragment_activity_main))
        // The two items are shown only when a token is stored; the me observer repeats this check
        // so they follow later logins and logouts.
        if (UserDataManager.instance.getToken() != null) {
            binding!!.navView.menu.findItem(R.id.navigation_my_tv_loft).isVisible = true
            binding!!.navView.menu.findItem(R.id.navigation_notification).isVisible = true

        } else {
            binding!!.navView.menu.findItem(R.id.navigation_my_tv_loft).isVisible = false
            binding!!.navView.menu.findItem(R.id.navigation_notification).isVisible = false

        }

        // The bottom bar is hidden on detail and category screens and shown everywhere else; it
        // reads the controller's current destination, which matches the destination passed in.
        findNavController(R.id.nav_host_fragment_activity_main).addOnDestinationChangedListener { controller, destination, arguments ->
            when (findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id) {
                R.id.navigation_detail, R.id.navigation_category -> binding?.navView?.visibility = View.GONE
                else -> binding?.navView?.visibility = View.VISIBLE
            }
        }

        // impedisco che si clicchi sotto il loader
        binding?.loader?.setOnClickListener {}

        // Profile selection happens only while no profile is loaded: exactly one profile is picked
        // automatically, otherwise a remembered profile id is loaded or the chooser opens. A null
        // or empty list gives size 0 and takes the second branch.
        mainViewModel.me.observe(this) {
            it?.let {
                binding?.loader?.visibility = android.view.View.GONE

                if (mainViewModel.profile.value == null) {
                    if ((it.profiles?.size ?: 0) == 1) {
                        // 1 solo profilo automaticamente scelgo quello
                        it.profiles!![0]!!.id.let {
                            UserDataManager.instance.setProfileId(it)

                            // scarico profilo
                            binding?.loader?.visibility = android.view.View.VISIBLE
                            mainViewModel.retrieveProfile(it)
                        }

                    } else {
                        // 2+ profili apro profile modal

                        UserDataManager.instance.getProfileId()?.let {
                            // mi sono ricordato quale scegliere scarico profilo
                            binding?.loader?.visibility = android.view.View.VISIBLE
                            mainViewModel.retrieveProfile(it)

                        } ?: kotlin.run {
                            ProfilesFragment.newInstance().also { f -> f.show(supportFragmentManager, f.tag) }
                        }
                    }
                }
            }

            // This check runs on every emission of me, including a null one, so the menu tracks
            // the stored token rather than the user data.
            if (UserDataManager.instance.getToken() != null) {
                binding?.navView?.menu?.findItem(R.id.navigation_my_tv_loft)?.isVisible = true
                binding?.navView?.menu?.findItem(R.id.navigation_notification)?.isVisible = true

            } else {
                binding?.navView?.menu?.findItem(R.id.navigation_my_tv_loft)?.isVisible = false
                binding?.navView?.menu?.findItem(R.id.navigation_notification)?.isVisible = false

            }
        }

        // Any loaded profile hides the loader; the pending subscription request is cleared before
        // showSubscription so it opens once.
        mainViewModel.profile.observe(this) {
            it?.let {
                binding?.loader?.visibility = android.view.View.GONE

                if (showSubscriptionAfterLogin) {
                    showSubscriptionAfterLogin = false
                    showSubscription()
                }
            }
        }

        // At start a logged-in user without a chosen profile needs me to drive selection; with a
        // stored profile id the profile is fetched directly instead.
        if (UserDataManager.instance.getToken() != null && UserDataManager.instance.getProfileId() == null) {
            mainViewModel.retrieveMe()
        }

        UserDataManager.instance.getProfileId()?.let {
            mainViewModel.retrieveProfile(it)
        }
    }

    /**
     * The state is the current time in milliseconds as text, committed synchronously before the
     * tab opens so it is on disk when the redirect arrives; checkLoginIntent accepts the callback
     * only if its state parameter equals this stored string.
     */
    fun performLogin(openSubscription: Boolean = false) {
        if (openSubscription) {
            showSubscriptionAfterLogin = true
        }

        val state = currentTimeMillis().toString()
        getPreferences(MODE_PRIVATE).edit().putString("LOGIN_STATE", state).commit()
        val url = "https://shop.example/login/?client_id=YOUR_CLIENT_ID&redirect_uri=it.alvelix.loft://auth/callback&scope=+*&response_type=token&state=[STATE]"
            .replace("[STATE]", state)
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    fun showSubscription() {
        PurchaseFragment.newInstance().also { f -> f.show(supportFragmentManager, f.tag) }
    }

    /**
     * Local logout does not wait for the browser tab: the token and profile data are cleared and
     * home is reloaded right after the logout page is launched.
     */
    fun performLogout() {
        // Tolgo permessi da SSO iloft
        val url = "https://shop.example/logout/?location=it.alvelix.loft://auth/callback"
            .replace("[STATE]", currentTimeMillis().toString())
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
        customTabsIntent.launchUrl(this, Uri.parse(url))

        // Tolgo preference
        UserDataManager.instance.logout()

        // Tolgo dati vecchi mantenuti
        mainViewModel.clear()

        // ricarico la home
        mainViewModel.retrieveHome()
    }

    fun openAppMenu() {
        MenuFragment.newInstance().also { f -> f.show(supportFragmentManager, f.tag) }
    }

    /**
     * Only API 33 and above need the runtime permission; on older versions nothing is asked and
     * the FCM token is not checked here. A prior denial shows a non-cancelable explanation dialog
     * whose accept button asks again and whose decline button does nothing.
     */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
                // TOKEN FCM
                FcmManager.instance.checkToken()

            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {

                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(R.string.GENERIC_APP_NAME)
                dialog.setCancelable(false)

                dialog.setMessage(R.string.NOTIFICATION_DIALOG_CONTENT)
                dialog.setPositiveButton(R.string.NOTIFICATION_DIALOG_ACCEPT) { _, _ ->
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                dialog.setNegativeButton(R.string.NOTIFICATION_DIALOG_DECLINE) { _, _ -> }

                dialog.show()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Every inset pass sets the toolbar's top margin to the system bar height, and the insets are
     * returned unchanged so other views still receive them.
     */
    private fun fixToolbar() {
        binding?.toolbar?.let { toolbar ->
            ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
                mlp.topMargin = systemBarsInsets.top
                view.layoutParams = mlp

                insets
            }
        }
    }

    /**
     * Each of the three toolbar modes sets the logo, title, search box and divider, so switching
     * between them in any order leaves nothing from the previous mode.
     */
    fun setToolbarImage() {
        binding?.let { binding ->
            binding.searchContainer.visibility = View.GONE
            binding.toolbarDivider.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.text_light))
            binding.toolbarDivider.alpha = 0.25f
            binding.toolbar.title = null
            binding.toolbarLogo.visibility = View.VISIBLE
        }
    }

    fun setToolbarTitle(title: String) {
        binding?.let { binding ->
            binding.searchContainer.visibility = View.GONE
            binding.toolbarDivider.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.text_light))
            binding.toolbarDivider.alpha = 0.25f
            binding.toolbarLogo.visibility = View.GONE
            binding.toolbar.title = title
        }
    }

    /**
     * Search mode uses the background colour for the divider instead of the light text colour.
     */
    fun setToolbarSearch() {
        binding?.let { binding ->
            binding.toolbar.title = null
            binding.toolbarDivider.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.background))
            binding.toolbarDivider.alpha = 0.25f
            binding.toolbarLogo.visibility = View.GONE
            binding.searchContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The onShow, onSeries and onSeason branches are checked in turn. An episode opens its series
     * detail with EPISODE_ID, single content opens a show detail, other content types are ignored,
     * and a season opens the detail of its series.
     */
    fun openCarouselItem(item: CarouselItem) {
        item.presentable?.onShow?.let {
            when (it.content_type) {
                ContentTypeEnum.EPISODE -> {
                    val bundle = Bundle()
                    bundle.putString("ID", it.series_id)
                    bundle.putString("EPISODE_ID", it.id)
                    bundle.putSerializable("TYPE", DetailType.SERIES)

                    findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
                }

                ContentTypeEnum.SINGLECONTENT -> {
                    val bundle = Bundle()
                    bundle.putString("ID", it.id)
                    bundle.putSerializable("TYPE", DetailType.SHOW)

                    findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
                }

                else -> {}
            }
        }
        item.presentable?.onSeries?.let {
            it.id?.let {
                val bundle = Bundle()
                bundle.putString("ID", it)
                bundle.putSerializable("TYPE", DetailType.SERIES)

                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
            }
        }
        item.presentable?.onSeason?.let {
            it.series?.id?.let {
                val bundle = Bundle()
                bundle.putString("ID", it)
                bundle.putSerializable("TYPE", DetailType.SERIES)

                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
            }
        }
    }

    /**
     * Only shows and series open from a hero item; a null id does nothing.
     */
    fun openCarouselHeroItem(item: CarouselHeroViewItem) {
        item.presentable?.onShow?.let {
            it.id?.let {
                val bundle = Bundle()
                bundle.putString("ID", it)
                bundle.putSerializable("TYPE", DetailType.SHOW)

                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
            }
        }
        item.presentable?.onSeries?.let {
            it.id?.let {
                val bundle = Bundle()
                bundle.putString("ID", it)
                bundle.putSerializable("TYPE", DetailType.SERIES)

                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail, bundle)
            }
        }
    }

    /**
     * A series plays its suggested episode, and nothing happens when it has none; the availability
     * error is passed on so playVideo decides between player, purchase and login.
     */
    fun openCarouselHeroPlayer(item: CarouselHeroViewItem) {
        item.presentable?.onShow?.let {
            playVideo(it.id, it.content_availability_error)
        }

        item.presentable?.onSeries?.let {
            it.suggested_episode?.let {
                playVideo(it.id, it.content_availability_error)
            }
        }
    }

    fun openCarouselHeroTrailer(item: CarouselHeroViewItem) {
        item.presentable?.trailer?.let {
            playVideo(it.id, it.content_availability_error)
        }
    }

    /**
     * Plays a downloaded video: the resume second is taken from the loaded profile's watchings
     * whose show id matches the item, and is 0 when none match or no profile is loaded.
     */
    fun playVideo(video: DownloadVideoItem) {
        var lastSecond = 0
        mainViewModel.profile.value?.watchings?.forEach { watching ->
            if (watching?.myWatch?.show?.myPresentablePlayable?.onShow?.id == video.id) {
                watching!!.myWatch.seconds?.let { lastSecond = it }
            }
        }

        val intent = Intent(this, PlayerActivity::class.java)

        val bundle = Bundle()
        bundle.putString("LOCAL_VIDEO_ID", video.id)
        bundle.putInt("LAST_SECOND", lastSecond)

        intent.putExtras(bundle)

        startForResult.launch(intent)
    }

    /**
     * Purchase and subscription requirements open the purchase sheet for this show; a login
     * requirement logs select_play with can_view false and starts login; anything else, including
     * null, plays. For example, a null availability with a matching watching at 95 seconds
     * launches the player with LAST_SECOND 95.
     */
    fun playVideo(showId: String, availability: UnavailabilityMotivationEnum?) {
        when (availability) {
            UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION,
            UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION,
            UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> {
                PurchaseFragment.newInstance(showId).also { f -> f.show(supportFragmentManager, f.tag) }
            }

            UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> {
                val bundle = Bundle()
                bundle.putString("item_id", showId)
                bundle.putBoolean("can_view", false)
                bundle.putSerializable("reason", AnalyticsPlayReasonType.reason(availability))

                AnalyticsHelper.sendEvent("select_play", bundle)
                performLogin()
            }

            else ->  {
                // If several watchings match, the last one in the list sets the resume second.
                var lastSecond = 0
                mainViewModel.profile.value?.watchings?.forEach { watching ->
                    if (watching?.myWatch?.show?.myPresentablePlayable?.onShow?.id == showId) {
                        watching.myWatch.seconds?.let { lastSecond = it }
                    }
                }

                // Verifichiamo se Cast è connesso
                if (mSessionManager?.currentCastSession?.isConnecting == true) {
                    return
                }

                // A connected session fetches the video through VideoQuery and plays it on the
                // Cast device; a missing myVideo or an ApolloException ends with nothing played.
                if (mSessionManager?.currentCastSession?.isConnected == true) {
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            val apolloResponse = GraphQL.instance.client.query(
                                VideoQuery(
                                    id = showId
                                )
                            ).execute()

                            val myVideo = apolloResponse.data?.show?.myVideo ?: return@launch

                            playVideoOnChromecast(myVideo, lastSecond)
                        } catch (e: ApolloException) {
                        }
                    }

                    return
                }

                // Launched through startForResult so the profile and its resume positions are
                // refreshed when the player returns.
                val intent = Intent(this, PlayerActivity::class.java)

                val bundle = Bundle()
                bundle.putString("SHOW_ID", showId)
                bundle.putInt("LAST_SECOND", lastSecond)

                intent.putExtras(bundle)

                startForResult.launch(intent)
            }
        }
    }

    /**
     * Starting needs a bound service, and an id already listed by DownloadVideoManager is not
     * queued again.
     */
    fun download(showId: String) {
        if (!downloadServiceBound) {
            return
        }

        val isDownloading = DownloadVideoManager.instance.ids.filter { it == showId }
        if (isDownloading.isNotEmpty()) {
            return
        }

        val intent = Intent(this, DownloadService::class.java)
        val bundle = Bundle()
        bundle.putString("id", showId)
        intent.putExtras(bundle)

        // The id travels to the service as the "id" extra of a foreground-service start.
        startForegroundService(intent)
    }

    /**
     * The service callbacks may arrive off the main thread, so each value assignment is posted to
     * Dispatchers.Main; a null item clears the downloading state.
     */
    override fun downloadUpdate(currentDownloadItem: DownloadVideoItem?, progress: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            mainViewModel.downloadingItem.value = currentDownloadItem?.let { DownloadingItem(it, progress) }
        }
    }

    override fun downloadComplete() {
        CoroutineScope(Dispatchers.Main).launch {
            mainViewModel.downloadingItem.value = null
        }
    }

    /**
     * The downloading state is cleared first, then each DownloadError case maps to its own
     * message.
     */
    override fun downloadError(error: DownloadError) {
        CoroutineScope(Dispatchers.Main).launch {
            mainViewModel.downloadingItem.value = null

            Toast.makeText(this@MainActivity, when (error) {
                DownloadError.MEMORY -> { getString(R.string.DOWNLOAD_ERROR_MEMORY) }
                DownloadError.GENERIC -> { getString(R.string.DOWNLOAD_ERROR) }
                DownloadError.ALREADY_IN_PROGRESS -> { getString(R.string.DOWNLOAD_CONCURRENT) }
            }, Toast.LENGTH_SHORT).show()
        }
    }
}
