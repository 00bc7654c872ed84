/*
 * A side navigation menu for TV that inflates nine items from a layout and passes any item click
 * to menuListener as the clicked view's id. open and close switch which items are enabled and
 * shown. open also chooses between the login and profile entries from the stored token and the
 * cached profile, then moves focus. select keeps one item marked as selected, and open reads that
 * mark later to restore focus. initProfile must run before open for the profile entry to appear
 * when a token exists.
 */
package it.alvelix.loft.tv.ui.view.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import it.alvelix.loft.R
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyProfile
import it.alvelix.loft.manager.UserDataManager

class TvMenu : RelativeLayout {
    private lateinit var menuLogin: TvMenuItem
    private lateinit var menuProfile: TvMenuItem
    private lateinit var menuHome: TvMenuItem
    private lateinit var menuPreferred: TvMenuItem
    private lateinit var menuLiked: TvMenuItem
    private lateinit var menuPurchased: TvMenuItem
    private lateinit var menuSearch: TvMenuItem
    private lateinit var menuCategories: TvMenuItem
    private lateinit var menuSettings: TvMenuItem
    /**
     * Holds the same nine items in layout order; open walks this list to find the selected item.
     */
    private val menuItems = mutableListOf<TvMenuItem>()
    /**
     * Set by initProfile and cleared by hideProfile; open shows the profile item only when this is
     * non-null and a token exists.
     */
    private var profile: MyProfile? = null

    var menuListener: MenuListener? = null

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        init()
    }

    private fun init() {
        View.inflate(context, R.layout.tv_menu, this)

        menuLogin = findViewById(R.id.menu_login)
        menuProfile = findViewById(R.id.menu_profile)
        menuHome = findViewById(R.id.menu_home)
        menuPreferred = findViewById(R.id.menu_preferred)
        menuLiked = findViewById(R.id.menu_liked)
        menuPurchased = findViewById(R.id.menu_purchased)
        menuSearch = findViewById(R.id.menu_search)
        menuCategories = findViewById(R.id.menu_categories)
        menuSettings = findViewById(R.id.menu_settings)

        menuItems.add(menuLogin)
        menuItems.add(menuProfile)
        menuItems.add(menuHome)
        menuItems.add(menuPreferred)
        menuItems.add(menuLiked)
        menuItems.add(menuPurchased)
        menuItems.add(menuSearch)
        menuItems.add(menuCategories)
        menuItems.add(menuSettings)
        // One shared listener serves all nine items and forwards the view id, so callers compare
        // against R.id values; clicks are dropped while menuListener is null.
        val listener = { view: View ->
            run {
                menuListener?.menuItemSelected(view.id)
            }
            Unit
        }
        menuLogin.setOnClickListener(listener)
        menuProfile.setOnClickListener(listener)
        menuHome.setOnClickListener(listener)
        menuPreferred.setOnClickListener(listener)
        menuLiked.setOnClickListener(listener)
        menuPurchased.setOnClickListener(listener)
        menuSearch.setOnClickListener(listener)
        menuCategories.setOnClickListener(listener)
        menuSettings.setOnClickListener(listener)
    }

    fun open() {
        menuLogin.isEnabled = true
        menuProfile.isEnabled = true
        menuHome.isEnabled = true
        menuPreferred.isEnabled = true
        menuLiked.isEnabled = true
        menuPurchased.isEnabled = true
        menuSearch.isEnabled = true
        menuCategories.isEnabled = true
        menuSettings.isEnabled = true

        // Settings is shown again here because close hides it.
        menuSettings.visibility = View.VISIBLE

        // For example, with a token but no initProfile call yet, both the login and profile items
        // stay gone.
        val token = UserDataManager.instance.getToken()
        if (token == null) {
            menuLogin.visibility = View.VISIBLE
            menuProfile.visibility = View.GONE
        } else {
            menuLogin.visibility = View.GONE
            menuProfile.visibility = if (profile != null) View.VISIBLE else View.GONE
        }

        var selectionFound = false
        for (item in menuItems) {
            if (item.isSelected) {
                // Focus is posted to run later on the UI thread, after the visibility changes
                // above have been applied.
                item.post {
                    item.requestFocus()
                }
                selectionFound = true
            }
        }
        if (!selectionFound) {
            // When no item is selected, home takes focus at once, without posting.
            menuHome.requestFocus()
        }
    }

    /**
     * Login, profile and settings are hidden, while preferred, liked and purchased keep whatever
     * visibility showGuest or showLogged last set.
     */
    fun close() {
        menuLogin.isEnabled = false
        menuProfile.isEnabled = false
        menuHome.isEnabled = false
        menuPreferred.isEnabled = false
        menuLiked.isEnabled = false
        menuPurchased.isEnabled = false
        menuSearch.isEnabled = false
        menuCategories.isEnabled = false
        menuSettings.isEnabled = false

        menuLogin.visibility = View.GONE
        menuProfile.visibility = View.GONE
        menuSettings.visibility = View.GONE
    }

    /**
     * Clears all nine items before marking one; viewId must belong to a view inside this menu, or
     * findViewById yields null and the assignment throws.
     */
    fun select(viewId: Int) {
        menuLogin.isSelected = false
        menuProfile.isSelected = false
        menuHome.isSelected = false
        menuPreferred.isSelected = false
        menuLiked.isSelected = false
        menuPurchased.isSelected = false
        menuCategories.isSelected = false
        menuSearch.isSelected = false
        menuSettings.isSelected = false

        findViewById<View>(viewId).isSelected = true
    }

    /**
     * open never changes these three items, so this method or showLogged must be called whenever
     * the sign-in state changes.
     */
    fun showGuest() {
        menuPreferred.visibility = View.GONE
        menuLiked.visibility = View.GONE
        menuPurchased.visibility = View.GONE
    }

    fun showLogged() {
        menuPreferred.visibility = View.VISIBLE
        menuLiked.visibility = View.VISIBLE
        menuPurchased.visibility = View.VISIBLE
    }

    fun initProfile(profile: MyProfile) {
        this.profile = profile
        // An empty name is passed when profile.name is null.
        menuProfile.setProfileImage(
            profile.name?:"",
            TvLoftData.resource(profile.avatar, true)
        )
    }

    /**
     * Only the cache is cleared; the profile item's visibility changes at the next open.
     */
    fun hideProfile() {
        profile = null
    }
}
