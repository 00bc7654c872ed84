/*
 * Hosts the TV main screen: a navigation host, a sliding side menu, a back button bar and a
 * loader, with MainViewModel supplying account and profile data. On start it either loads the
 * stored profile or fetches account data, and the account observer then picks a profile or opens
 * the profile picker. D-pad keys are routed between the menu, the back button and the current
 * fragment, and lastItemFocused carries focus across menu open and close. Items open detail
 * screens or the player, and returning from the player evicts the cached profile and reloads it.
 * Local broadcasts are received only between onStart and onStop, and a maintenance broadcast
 * replaces this screen with the splash screen.
 */
package it.alvelix.loft.tv.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.apolloStore
import it.alvelix.loft.R
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsPlayReasonType
import it.alvelix.loft.data.BroadcastAction
import it.alvelix.loft.databinding.ActivityTvMainBinding
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.manager.CmpManager
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.TvLoftCacheKey
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.tv.ui.player.PlayerTvActivity
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.menu.MenuListener
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.fragment.detail.DetailType
import it.alvelix.loft.tv.ui.splash.SplashTvActivity
import it.alvelix.loft.util.BaseTvFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MainTvActivity : AppCompatActivity(), MenuListener {

    /**
     * View to give focus back to when the menu closes. Set by openMenu and by the left-key handler
     * before the back button takes focus, and restored by focusLast.
     */
    private var lastItemFocused: View? = null
    /**
     * On a SERVER_MAINTENANCE broadcast, posts to the main dispatcher and replaces this activity
     * with the splash screen flagged IS_MAINTENANCE. The isFinishing check stops a later broadcast
     * from starting another splash once finish() has run.
     */
    private val broadcastMaintenanceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BroadcastAction.SERVER_MAINTENANCE.value) {
                CoroutineScope(Dispatchers.Main).async {
                    if (!isFinishing) {
                        val startIntent = Intent(this@MainTvActivity, SplashTvActivity::class.java)
                        startIntent.putExtra("IS_MAINTENANCE", true)
                        startActivity(startIntent)
                        finish()
                    }
                }
            }
        }
    }
    private val broadcastOpenMenuReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BroadcastAction.OPEN_MENU.value) {
                // The open-menu broadcast currently triggers no action
                CoroutineScope(Dispatchers.Main).async {
                }
            }
        }
    }
    /**
     * Player launcher, created as a field initializer so that it is registered before the activity
     * starts. On every return, whatever the result code, it removes the profile's normalized cache
     * record (true cascades to records it references) and asks the view model for the profile
     * again.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            CoroutineScope(Dispatchers.Main).async {
                // Without a stored profile id, nothing is evicted or reloaded.
                val profileId = UserDataManager.instance.getProfileId() ?: return@async
                val store = GraphQL.instance.client.apolloStore
                val cacheKey = CacheKey(TvLoftCacheKey.getKey(TvLoftCacheKey.PROFILE, profileId))
                store.remove(cacheKey, true)
                mainViewModel.retrieveProfile(profileId)
            }
        }

    /**
     * Nullable, but set in onCreate, and the ?. uses elsewhere tolerate calls made before that.
     */
    var binding: ActivityTvMainBinding? = null
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTvMainBinding.inflate(layoutInflater)
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        setContentView(binding!!.root)

        // initUI reads both binding and mainViewModel, so it must run after both are assigned.
        initUI()

        CmpManager.instance.showCMPIfNecessary(this)
    }

    override fun onStart() {
        super.onStart()

        // Receivers are active only while started, so broadcasts sent while the activity is
        // stopped are not seen.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastMaintenanceReceiver,
            IntentFilter(BroadcastAction.SERVER_MAINTENANCE.value)
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastOpenMenuReceiver,
            IntentFilter(BroadcastAction.OPEN_MENU.value)
        )
    }

    override fun onStop() {
        super.onStop()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastMaintenanceReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastOpenMenuReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        println("DESTROY MAIN")
    }

    /**
     * Collapses the menu by re-anchoring its right edge to leftBar's right edge, which is cleared
     * first so only the new anchor remains. The change animates over 300 ms with ChangeBounds.
     * beginDelayedTransition must come before applyTo, or the change is applied without animation.
     */
    fun closeMenu() {
        val set = ConstraintSet()
        set.clone(binding?.root)

        set.clear(R.id.menu, ConstraintSet.RIGHT)
        set.connect(R.id.menu, ConstraintSet.RIGHT, R.id.leftBar, ConstraintSet.RIGHT)

        val transition = ChangeBounds()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 300
        TransitionManager.beginDelayedTransition(binding?.root as ViewGroup?, transition)
        set.applyTo(binding?.root)

        binding?.menuOverlay?.visibility = View.GONE
        binding?.menu?.close()
    }

    /**
     * Mirror of closeMenu: saves the current focus, stretches the menu to menu_expanded's right
     * edge, and shows the overlay, whose click closes the menu again.
     */
    fun openMenu() {
        lastItemFocused = currentFocus

        val set = ConstraintSet()
        set.clone(binding?.root)

        set.clear(R.id.menu, ConstraintSet.RIGHT)
        set.connect(R.id.menu, ConstraintSet.RIGHT, R.id.menu_expanded, ConstraintSet.RIGHT)

        val transition = ChangeBounds()
        transition.interpolator = AccelerateDecelerateInterpolator()
        transition.duration = 300
        TransitionManager.beginDelayedTransition(binding?.root as ViewGroup?, transition)
        set.applyTo(binding?.root)

        binding?.menuOverlay?.visibility = View.VISIBLE
        binding?.menu?.open()

        println("OPEN MENU")
    }

    /**
     * The left bar shows either the menu or the back container, never both at once. hideLeftBar
     * hides both.
     */
    fun showMenuView() {
        binding?.menu?.visibility = View.VISIBLE
        binding?.backContainer?.visibility = View.GONE
    }

    fun showBackView() {
        binding?.menu?.visibility = View.GONE
        binding?.backContainer?.visibility = View.VISIBLE
    }

    fun hideLeftBar() {
        binding?.menu?.visibility = View.GONE
        binding?.backContainer?.visibility = View.GONE
    }

    /**
     * Each variant whose id is present triggers its own navigation to the detail screen. A show
     * opens as SHOW, while a series or a season's parent series opens as SERIES.
     */
    fun openDetail(item: MyPresentable) {
        item.onShow?.id?.let {
             val bundle = Bundle()
            bundle.putString("ID", it)
            bundle.putSerializable("TYPE", DetailType.SHOW)
            findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
        }
        item.onSeries?.id?.let {
             val bundle = Bundle()
            bundle.putString("ID", it)
            bundle.putSerializable("TYPE", DetailType.SERIES)
            findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
        }
        item.onSeason?.series?.id?.let {
             val bundle = Bundle()
            bundle.putString("ID", it)
            bundle.putSerializable("TYPE", DetailType.SERIES)
            findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
        }
    }

    /**
     * A carousel item may carry a general presentable, handled by the other overload, and a
     * TV-specific one. For a TV show, an EPISODE opens its series detail with EPISODE_ID set to
     * the episode, a SINGLECONTENT opens as SHOW, and any other content type does nothing.
     */
    fun openDetail(item: CarouselTvItem) {
        item.presentable?.let { openDetail(it) }
        item.tvPresentable?.let { tvItem ->
            tvItem.onShow?.let { show ->
                when (show.content_type) {
                    ContentTypeEnum.EPISODE -> {
                        val bundle = Bundle()
                        bundle.putString("ID", show.series_id)
                        bundle.putString("EPISODE_ID", show.id)
                        bundle.putSerializable("TYPE", DetailType.SERIES)
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
                    }
                    ContentTypeEnum.SINGLECONTENT -> {
                        val bundle = Bundle()
                        bundle.putString("ID", show.id)
                        bundle.putSerializable("TYPE", DetailType.SHOW)
                        findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
                    }
                    else -> {}
                }

            }

            tvItem.onSeries?.id?.let {
                val bundle = Bundle()
                bundle.putString("ID", it)
                bundle.putSerializable("TYPE", DetailType.SERIES)
                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
            }

            tvItem.onSeason?.series?.id?.let {
                val bundle = Bundle()
                bundle.putString("ID", it)
                bundle.putSerializable("TYPE", DetailType.SERIES)
                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_detail, bundle)
            }
        }
    }

    /**
     * Null or any motivation not listed falls to else and plays. The purchase and subscription
     * cases log and show a dialog, and the authentication case logs and opens login.
     */
    fun playVideo(showId: String, availability: UnavailabilityMotivationEnum?) {
        when (availability) {
            UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> {
                showPlayDialogError(showId, availability, getString(R.string.UNAVAILABILITY_MOTIVATION_PURCHASE))
            }
            UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> {
                val bundle = Bundle()
                bundle.putString("item_id", showId)
                bundle.putBoolean("can_view", false)
                bundle.putSerializable("reason", AnalyticsPlayReasonType.reason(availability))

                AnalyticsHelper.sendEvent("select_play", bundle)

                findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_login)
            }
            UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION -> {
                showPlayDialogError(showId, availability, getString(R.string.UNAVAILABILITY_MOTIVATION_SUBSCRIBE))
            }
            UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION -> {
                showPlayDialogError(showId, availability, getString(R.string.UNAVAILABILITY_MOTIVATION_PURCHASE_SUBSCRIBE))
            }
            else -> {
                // Resume position: scans the profile's watchings for entries whose show id equals
                // showId, and the last match that has seconds wins. With no profile or no match it
                // stays 0. Example: watchings (A, 120) and (B, 45) with showId B gives LAST_SECOND
                // 45.
                var lastSecond = 0
                mainViewModel.profile.value?.watchings?.forEach { myWatching ->
                    myWatching?.myWatch?.show?.myPresentablePlayable?.onShow?.id?.let {
                        if (it == showId) {
                            myWatching.myWatch.seconds?.let { seconds -> lastSecond = seconds }
                        }
                    }
                }
                val mainIntent = Intent(this, PlayerTvActivity::class.java)
                val mBundle = Bundle()
                mBundle.putString("SHOW_ID", showId)
                mBundle.putInt("LAST_SECOND", lastSecond)
                mainIntent.putExtras(mBundle)
                // Launched through startForResult, so returning from the player triggers the
                // profile reload.
                startForResult.launch(mainIntent)
            }
        }
    }

    /**
     * Logs a select_play event with can_view false and the motivation's reason, then shows a
     * dialog that cannot be cancelled by back or outside taps. Its OK button only dismisses it.
     */
    private fun showPlayDialogError(showId: String, availability: UnavailabilityMotivationEnum?, msg: String) {
        val bundle = Bundle()
        bundle.putString("item_id", showId)
        bundle.putBoolean("can_view", false)
        bundle.putString("reason", AnalyticsPlayReasonType.reason(availability))

        AnalyticsHelper.sendEvent("select_play", bundle)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(R.string.GENERIC_APP_NAME)
        builder.setMessage(msg)
        builder.setPositiveButton(R.string.GENERIC_OK, null)
        builder.show()
    }

    private fun initUI() {
        binding?.menu?.menuListener = this
        updateMenu()

        binding?.menuOverlay?.setOnClickListener {
            closeMenu()
        }

        binding?.back?.setOnClickListener {
            currentFocus?.clearFocus()
            findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
        }

        // Once the back button loses focus it becomes unfocusable and unclickable again. Only the
        // left-key handler re-enables it, so ordinary D-pad moves skip it.
        binding?.back?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                v.isFocusable = false
                v.isClickable = false
            }
        }

        // Right from back targets menu_close, which dispatchKeyEvent treats as leaving the left
        // bar: it restores the saved focus and closes the menu.
        binding?.back?.nextFocusRightId = R.id.menu_close

        // When account data arrives and no profile is loaded yet, exactly one profile is stored
        // and loaded automatically. Otherwise the stored profile id is loaded, or, with none
        // stored, the profile picker opens. The loader stays visible until the profile observer
        // hides it. Null data changes nothing but still refreshes the menu.
        mainViewModel.me.observe(this) { data ->
            if (data != null) {
                binding?.loader?.visibility = View.GONE
                if (mainViewModel.profile.value == null) {
                    if ((data.profiles?.size ?: 0) == 1) {
                        // Size is exactly 1 here, so index 0 exists, and the element is asserted
                        // non-null.
                        data.profiles!![0]!!.id.let {
                            UserDataManager.instance.setProfileId(it)
                            binding?.loader?.visibility = View.VISIBLE
                            mainViewModel.retrieveProfile(it)
                        }
                    } else {
                        UserDataManager.instance.getProfileId()?.let {
                            binding?.loader?.visibility = View.VISIBLE
                            mainViewModel.retrieveProfile(it)
                        } ?: kotlin.run {
                            findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_tv_profiles)
                        }
                    }
                }
            }
            updateMenu()
        }

        mainViewModel.profile.observe(this) { data ->
            if (data != null) {
                binding?.loader?.visibility = View.GONE
                updateMenu()
            }
        }

        // A logged-in user without a chosen profile needs account data first, and the me observer
        // then picks the profile.
        if (UserDataManager.instance.getToken() != null && UserDataManager.instance.getProfileId() == null) {
            mainViewModel.retrieveMe()
        }

        // A stored profile id loads directly, without waiting for account data.
        UserDataManager.instance.getProfileId()?.let {
            mainViewModel.retrieveProfile(it)
        }

    }

    /**
     * With a token, the menu shows the logged-in mode with the profile header if a profile is
     * loaded and hides the header if not. Without a token it shows the guest mode.
     */
    private fun updateMenu() {
        if (UserDataManager.instance.getToken() != null) {
            binding?.menu?.showLogged()
            mainViewModel.profile.value?.let { binding?.menu?.initProfile(it) } ?: run {
                binding?.menu?.hideProfile()
            }
        } else {
            binding?.menu?.showGuest()
        }
    }

    /**
     * Any exception from requestFocus is printed, not thrown.
     */
    private fun focusLast() {
        try {
            lastItemFocused?.requestFocus()
        } catch (e: Exception) {
            println(e)
        }
    }

    /**
     * Order matters: super delivers the event to the views first, then left and right presses are
     * checked for menu handling, then the event is handed to the current fragment. Returns true
     * when the menu handling consumed the event, else the fragment's answer, else false.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        super.dispatchKeyEvent(event)
        println("dispatchKeyEvent ${event.action} - ${event.keyCode} - ${currentFocus?.id}")

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN) {
            currentFocus?.let {
                // Views whose left neighbour is menu_open sit at the content's left edge. Pressing
                // left there while the menu is hidden (back mode) saves focus and makes the back
                // button focusable so it can take focus. If the menu is visible, or there is no
                // binding, the menu opens and the event is consumed.
                if (it.nextFocusLeftId == R.id.menu_open) {
                    binding?.let { binding ->
                        binding.menu.let { menu ->
                            if (menu.visibility != View.VISIBLE) {
                                lastItemFocused = currentFocus
                                binding.back.isFocusable = true
                                binding.back.isClickable = true
                                binding.back.requestFocus()
                            } else {
                                openMenu()
                                return true
                            }
                        }
                    } ?: run {
                        openMenu()
                        return true
                    }
                }
            }
        }

        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
            currentFocus?.let {
                // Right from a view whose right neighbour is menu_close restores the saved focus,
                // closes the menu, and consumes the event.
                if (it.nextFocusRightId == R.id.menu_close) {
                    focusLast()
                    closeMenu()
                    return true
                }
            }
        }

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        navHost?.let {
            if (it is NavHostFragment) {
                // Only the nav host's first child fragment receives key events, and only if it is
                // a BaseTvFragment.
                val fragmentHere = it.childFragmentManager.fragments[0]
                if (fragmentHere is BaseTvFragment) {
                    return fragmentHere.dispatchKeyEvent(currentFocus, event)
                }
            }
        }

        return false
    }

    /**
     * Maps menu item ids to navigation destinations, and unknown ids map to null.
     */
    override fun menuItemSelected(id: Int) {
        val destinationId: Int? = when (id) {
            R.id.menu_profile -> {
                R.id.navigation_tv_profiles
            }
            R.id.menu_home -> {
                R.id.navigation_tv_home
            }
            R.id.menu_purchased -> {
                R.id.navigation_tv_purchase
            }
            R.id.menu_preferred -> {
                R.id.navigation_tv_preferred
            }
            R.id.menu_liked -> {
                R.id.navigation_tv_liked
            }
            R.id.menu_settings -> {
                R.id.navigation_tv_settings
            }
            R.id.menu_categories -> {
                R.id.navigation_tv_categories
            }
            R.id.menu_search -> {
                R.id.navigation_tv_search
            }
            R.id.menu_login -> {
                R.id.navigation_tv_login
            }
            else -> {
                null
            }
        }

        // Choosing the current screen only restores focus. Home is reached by popping one
        // back-stack entry. Other destinations pop up to home, keeping home, so the stack stays
        // home then destination. Example: stack home, search with liked chosen becomes home,
        // liked.
        if (destinationId == findNavController(R.id.nav_host_fragment_activity_main).currentDestination?.id) {
            focusLast()
        } else {
            if (destinationId == R.id.navigation_tv_home) {
                findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
            } else {
                destinationId?.let {
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_tv_home, inclusive = false)
                        .build()
                    findNavController(R.id.nav_host_fragment_activity_main).navigate(it, null, options)
                }
            }
        }

        // The menu closes after every selection, including unknown ids.
        closeMenu()
    }
}
