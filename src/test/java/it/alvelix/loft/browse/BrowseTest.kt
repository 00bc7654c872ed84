/*
 * Walks the phone app from its launcher intent through the splash checks, maintenance, home,
 * categories, search, notifications and incoming links, against the local BackendServer. Launch
 * starts and settles activities, and Screen reads and taps what is shown; tab, back and dialog
 * wrap the common moves. Each test first sets the session with Screen.app, with or without a token
 * and profile. Some tests stop the server and start a new one, reassigning backend, so stop shuts
 * down the latest instance.
 */
package it.alvelix.loft.browse

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.player.PlayerActivity
import it.alvelix.loft.ui.splash.SplashActivity
import it.alvelix.loft.util.view.GenericDropdownItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The phone's splash gate, maintenance, home, categories, search, notifications and links, from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class BrowseTest {
    /**
     * A var, because some tests replace the server mid-test and stop must close the current one.
     */
    private var backend: BackendServer = Launch.backend()

    @After
    fun stop() = backend.stop()

    /**
     * The launcher category passed to Launch.start, and also added to the push-tap intent in one
     * test.
     */
    private val main = Intent.CATEGORY_LAUNCHER
    private fun string(id: Int) = Screen.string(id)

    /** The user taps a tab of the bottom bar. */
    private fun tab(id: Int) {
        // Launch.settle returns the current activity; the second settle lets the chosen tab load
        // before the test reads it.
        Launch.settle().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        Launch.settle()
    }

    private fun back() {
        (Launch.settle() as MainActivity).onBackPressedDispatcher.onBackPressed()
        Launch.settle()
    }

    /**
     * Fetches the newest alert dialog on every call, so a dialog that replaced another after a
     * click is the one checked.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    @Test
    fun deprecatedVersionOffersUpdateOrLater() {
        // With these two versions the splash shows the deprecated dialog. With both set to 4.1.0,
        // as in the next test, it shows the forced update.
        backend.setAppVersions("ANDROID", "4.0.0", "4.1.0")
        Screen.app()
        assertTrue(Launch.start(main) is SplashActivity)
        assertEquals(string(R.string.SPLASH_APP_DEPRECATED_DIAL_CONTENT), shadowOf(dialog()).message)
        assertEquals(string(R.string.SPLASH_APP_DEPRECATED_DIAL_UPDATE), dialog().getButton(AlertDialog.BUTTON_POSITIVE).text)
        // Choosing later lets the start continue on to the main screen.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(Launch.settle() is MainActivity)
        Screen.assertShown("Novità")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun neededUpdateOnlyOffersTheStore() {
        backend.setAppVersions("ANDROID", "4.1.0", "4.1.0")
        Screen.app()
        val splash = Launch.start(main)
        assertEquals(string(R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT), shadowOf(dialog()).message)
        for (text in listOf(R.string.SPLASH_NEED_UPDATE_DIAL_TITLE, R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT)) {
            // Each text must reach a contrast ratio of at least 4.5 to 1, the WCAG minimum for
            // normal text.
            assertTrue(Launch.contrast(splash, string(text)) >= 4.5)
        }
        // The dialog is not cancelable and has no negative button, so the store is the only way
        // out, and the splash finishes.
        assertFalse(shadowOf(dialog()).isCancelable)
        assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        val store = Screen.started(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("market://details?id=it.alvelix.loft", store.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedCheckOpensTheAppOnlyWithinSevenDaysOfTheLastGoodOne() {
        backend.stop()
        Screen.app()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userPref", Context.MODE_PRIVATE)
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86_400_000L
        // Six days after the last good check the app still opens offline on the main screen. At
        // eight days, set below, the splash stops with an error.
        prefs.edit().putLong("PREF_APP_LAST_CHECK", System.currentTimeMillis() - 6 * day).commit()
        assertTrue(Launch.start(main) is MainActivity)
        Screen.assertShown(string(R.string.GENERIC_OFFLINE), string(R.string.GENERIC_RETRY))

        prefs.edit().putLong("PREF_APP_LAST_CHECK", System.currentTimeMillis() - 8 * day).commit()
        assertTrue(Launch.start(main) is SplashActivity)
        assertEquals(string(R.string.GENERIC_ERROR), shadowOf(dialog()).message)
        // A new server is started before retry, so the second check succeeds.
        backend = Launch.backend()
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Launch.settle() is MainActivity)
        Screen.assertShown("Novità")
    }

    @Test
    fun maintenanceRestartsTheSplashUntilRetryGetsThrough() {
        Screen.app()
        assertTrue(Launch.start(main) is MainActivity)
        // Maintenance is switched on after start, so the request made by the tab change sends the
        // app back to the splash with the maintenance extra.
        backend.setMaintenance(true)
        tab(R.id.navigation_categories)
        val splash = Launch.settle()
        assertTrue(splash is SplashActivity && splash.intent.getBooleanExtra(SplashActivity.IS_MAINTENANCE, false))
        Screen.assertShown(string(R.string.SPLASH_MAINTENANCE_CONTENT), string(R.string.SPLASH_MAINTENANCE_RETRY))

        backend.setMaintenance(false)
        // Retry only reaches the main screen because maintenance was turned off first.
        Screen.tapText(string(R.string.SPLASH_MAINTENANCE_RETRY))
        assertTrue(Launch.settle() is MainActivity)
        Screen.assertShown("Novità")
    }

    @Test
    fun homeShowsTheMobilePageAndOpensWhatIsTapped() {
        Screen.app("tok-mario", "prof-mario")
        val home = Launch.start(main)
        Screen.assertShown("Una famiglia, una valle, un segreto.", string(R.string.CAROUSEL_KEEP_WATCH))
        val hero = Screen.views(home)
        // Screen.started returns the intent the tap launched, so the target activity and extras
        // can be read from it.
        val play = Screen.started(hero.first { it.id == R.id.play })
        assertEquals(PlayerActivity::class.java.name, play.component?.className)
        assertEquals("ep-valle-1-1", play.getStringExtra("SHOW_ID"))
        assertEquals("tr-valle", Screen.started(hero.first { it.id == R.id.trailer }).getStringExtra("SHOW_ID"))

        Screen.scroll(home, 1)
        assertEquals(listOf("ep-valle-1-2", "sh-ponte"), Screen.cards(home).take(2))
        val resume = Screen.started(Screen.views(home).first { Screen.idOf(it.tag) == "ep-valle-1-2" })
        // The card carries the second the user left off at, 600 here, and the player intent must
        // pass it on.
        assertEquals(600, resume.getIntExtra("LAST_SECOND", 0))

        Screen.scroll(home, 0)
        Screen.tapText(string(R.string.CAROUSEL_HERO_INFO))
        Screen.assertShown("La Valle", "Dramma in due stagioni tra le montagne.")
        back()

        Screen.scroll(home, 4)
        Screen.assertShown("Top 10", "Da non perdere")
        Screen.tapCard("se-notte")
        Screen.assertShown("Un commissario e una città che non dorme.")
        back()

        Screen.scroll(home, 5)
        Screen.assertShown("Ultimi episodi")
        // tapCard returns the opened detail, which is scrolled to its episode list before season 2
        // is checked.
        Screen.scroll(Screen.tapCard("ep-valle-2-1"), 3)
        Screen.assertShown("La Valle", "Stagione 2", "Un anno dopo", "27 min")
    }

    @Test
    fun categoriesOpenACategoryWithItsHeroShowsAndSeries() {
        Screen.app()
        Launch.start(main)
        tab(R.id.navigation_categories)
        Screen.assertShown("Drama", "Cucina", "Documentari")
        val category = Screen.tapCard("cat-drama")
        Screen.assertShown("Drama", "Una famiglia, una valle, un segreto.")
        // Cards from the top of the category are joined with those at row 4; distinct drops any
        // seen in both.
        val cards = Screen.cards(category) + Screen.cards(Screen.scroll(category, 4))
        assertEquals(listOf("sh-ponte", "sh-mare", "se-valle", "se-notte"), cards.distinct())
    }

    /** A category come back to from a detail still follows its data: the sign-in made there reloads it. */
    @Test
    fun aCategoryComeBackToFromADetailReloadsAfterASignInThere() {
        Screen.app()
        val activity = Launch.start(main) as MainActivity
        tab(R.id.navigation_categories)
        Screen.tapCard("cat-drama")
        Screen.tapCard("sh-mare").findViewById<View>(R.id.play).performClick()
        Launch.settle()
        // The callback is answered through the last outside intent aimed at the shop host, which
        // the Play tap must have launched.
        Steps.callback(activity, Launch.outside.last { it.data?.host == "shop.example" }, "auth_token=code-luca")
        Launch.settle()
        // The server is stopped before going back, so only a reload can bring up the offline view.
        backend.stop()
        back()
        // The reload meets the network down (a new stand-in would not know the token)
        Screen.assertShown(string(R.string.GENERIC_OFFLINE))
    }

    @Test
    fun searchShowsSuggestionsThenResultsAfterThePause() {
        Screen.app()
        val activity = Launch.start(main) as MainActivity
        tab(R.id.navigation_search)
        Screen.assertShown(string(R.string.SEARCH_SUGGESTED_TITLE))
        assertEquals(listOf("se-valle", "sh-ponte", "se-cucina"), Screen.cards(activity).take(3))

        activity.binding!!.search.setText("casa")
        // A real sleep, because results appear only after the typing pause.
        Thread.sleep(1000)
        Screen.assertShown(string(R.string.SEARCH_RESULT))
        assertEquals(setOf("se-cucina", "ep-valle-1-1", "ep-cucina-1-1"), Screen.cards(activity).toSet())

        // A pick in a dropdown calls the item listener the app set on it with the item's position.
        val type = activity.findViewById<AutoCompleteTextView>(R.id.search_type)
        type.onItemClickListener.onItemClick(null, null, 2, 2)
        assertEquals(listOf("se-cucina"), Screen.cards(Launch.settle()))
        val category = activity.findViewById<AutoCompleteTextView>(R.id.search_category)
        // The Drama item is found by its text rather than by a fixed position.
        val drama = (0 until category.adapter.count).first { (category.adapter.getItem(it) as GenericDropdownItem).text == "Drama" }
        category.onItemClickListener.onItemClick(null, null, drama, drama.toLong())
        Screen.assertShown(string(R.string.SEARCH_NO_RESULT))

        // Two letters are too short to search: the suggestions come back and the toast shows the
        // search hint.
        activity.binding!!.search.setText("ca")
        Thread.sleep(1000)
        Screen.assertShown(string(R.string.SEARCH_SUGGESTED_TITLE))
        assertEquals(string(R.string.SEARCH_FIELD_SEARCH_HINT), ShadowToast.getTextOfLatestToast())

        Screen.tapCard("sh-ponte")
        Screen.assertShown("Due città, un ponte e una scelta.")
    }

    /** A search that failed offline is followed by one that works: its results take the offline view's place. */
    @Test
    fun aSearchAfterAFailedOneShowsItsResults() {
        Screen.app()
        val activity = Launch.start(main) as MainActivity
        tab(R.id.navigation_search)
        backend.stop()
        activity.binding!!.search.setText("casa")
        Thread.sleep(1000)
        Screen.assertShown(string(R.string.GENERIC_OFFLINE))
        // A fresh server replaces the stopped one before the second search.
        backend = Launch.backend()
        activity.binding!!.search.setText("ponte")
        Thread.sleep(1000)
        Screen.assertShown(string(R.string.SEARCH_RESULT))
        assertEquals(listOf("sh-ponte"), Screen.cards(activity))
    }

    @Test
    fun notificationsListForASignedInUserAndOpenTheirContent() {
        Screen.app("tok-mario", "prof-mario")
        Launch.start(main)
        tab(R.id.navigation_notification)
        Screen.assertShown("Nuova stagione", "La Valle torna con la stagione 2.", "Film del giorno")
        Screen.tapCard("sh-ponte")
        Screen.assertShown("Il Ponte", "Due città, un ponte e una scelta.")
    }

    @Test
    fun notificationsTabIsOnlyForSignedInUsers() {
        Screen.app()
        val menu = Launch.start(main).findViewById<BottomNavigationView>(R.id.nav_view).menu
        // Without a signed-in user, both the notifications and the my-space tabs stay hidden.
        assertFalse(menu.findItem(R.id.navigation_notification).isVisible)
        assertFalse(menu.findItem(R.id.navigation_my_tv_loft).isVisible)
    }

    /** The web address the app's manifest claims for its links. */
    private fun web(path: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val filters = shadowOf(app.packageManager).getIntentFiltersForActivity(ComponentName(app, SplashActivity::class.java))
        // The host is taken from the manifest's https filter on the splash, so the links follow
        // whatever domain the app declares.
        val host = filters.first { it.hasDataScheme("https") }.getDataAuthority(0).host
        return Intent(Intent.ACTION_VIEW, Uri.parse("https://$host$path")).addCategory(Intent.CATEGORY_BROWSABLE)
    }

    @Test
    fun webLinkToAnEpisodeOpensItsSeriesThere() {
        Screen.app()
        // The se parameter names an episode, and the series detail must open showing it.
        val detail = Launch.start(web("/series/la-valle?se=ep-valle-2-1"))
        Screen.assertShown("La Valle", "Un anno dopo")
        Screen.scroll(detail, 3)
        Screen.assertShown("Stagione 2", "Un anno dopo", "27 min")
    }

    @Test
    fun linksAndPushTapsOpenShowsSeriesAndCategories() {
        Screen.app()
        Launch.start(web("/shows/il-ponte"))
        Screen.assertShown("Due città, un ponte e una scelta.")
        Launch.start(web("/categories/drama"))
        Screen.assertShown("Drama", "Una famiglia, una valle, un segreto.")
        // The custom scheme carries the path encoded in its url parameter.
        Launch.start(Intent(Intent.ACTION_VIEW, Uri.parse("tvloft://open?url=" + Uri.encode("series/cucina-di-casa"))))
        Screen.assertShown("Un cuoco, una cucina, mille ricette.")
        // A push tap arrives as a main intent with model_type and model_id extras.
        Launch.start(Intent(Intent.ACTION_MAIN).addCategory(main).putExtra("model_type", "show").putExtra("model_id", "sh-mare"))
        Screen.assertShown("Un pescatore e un inverno lunghissimo.")
    }

    @Test
    fun aLinkTheBackendCannotResolveOpensTheHome() {
        Screen.app()
        // A link the backend cannot resolve still lands on the home of the main screen.
        assertTrue(Launch.start(web("/shows/nessuno")) is MainActivity)
        Screen.assertShown("Novità", "Home")
    }
}
