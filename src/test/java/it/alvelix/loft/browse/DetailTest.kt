package it.alvelix.loft.browse

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import it.alvelix.loft.R
import it.alvelix.loft.fragment.MyProfileImpl
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.TvLoftCacheKey
import it.alvelix.loft.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The phone's detail of a show or series, like and My List, and the MyTvLoft lists, from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class DetailTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    private fun texts() = Screen.texts(Launch.settle())
    private fun string(id: Int) = Screen.string(id)

    /** From the home, the card of [id] in "Da non perdere" (with no keep-watching row, the fourth row). */
    private fun openFromHome(id: String, row: Int = 3): Activity {
        // Positions are zero-based: the default 3 scrolls the home list to its fourth row.
        Screen.scroll(Launch.start(Intent.CATEGORY_LAUNCHER), row)
        return Screen.tapCard(id)
    }

    /**
     * Returns raw JSON, so callers only test whether an id appears in it.
     */
    private fun profile(field: String) =
        Screen.ask(backend.url(), "tok-mario", "{ profile(id: \"prof-mario\") { $field { id } } }")

    @Test
    fun showDetailHasItsHeaderSimilarAndShare() {
        Screen.app()
        openFromHome("sh-ponte")
        Screen.assertShown("Il Ponte", "Due città, un ponte e una scelta.", "Tag: Film", "Con: Laura Gialli",
            "2020", "1 h 30 min", "Drama", "Piace al 91%", string(R.string.CONTENT_ACTION_PLAY))
        assertFalse(Screen.views(Launch.settle()).any { it.id == R.id.action_trailer })
        // Screen.started taps the button and returns the intent without following it.
        val share = Screen.started(Screen.views(Launch.settle()).first { it.id == R.id.action_share })
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the real send intent inside EXTRA_INTENT.
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(backend.url().replace("/graphql", "/shows/il-ponte"), sent.getStringExtra(Intent.EXTRA_TEXT))

        Screen.scroll(Launch.settle(), 1)
        Screen.assertShown(string(R.string.DETAIL_SIMILAR))
        Screen.tapCard("se-valle")
        Screen.assertShown("Dramma in due stagioni tra le montagne.")
    }

    @Test
    fun seriesDetailListsTheEpisodesOfTheChosenSeasonExtrasAndSimilar() {
        Screen.app("tok-luca", "prof-luca")
        Launch.start(Intent.CATEGORY_LAUNCHER)
        Screen.tapText(string(R.string.CAROUSEL_HERO_INFO))
        Screen.assertShown("La Valle", "Stagione 1")
        Screen.scroll(Launch.settle(), 3)
        Screen.assertShown("L'arrivo", "25 min")
        // The season picker is the first Spinner among the shown views.
        val seasons = Screen.views(Launch.settle()).filterIsInstance<Spinner>().first()
        assertEquals(listOf("Stagione 1", "Stagione 2"), (0 until seasons.count).map { seasons.adapter.getItem(it) })
        // Choosing index 1 replaces the episode list, so the first season's "L'arrivo" must
        // disappear.
        seasons.setSelection(1)
        Screen.assertShown("Stagione 2", "Un anno dopo", "27 min")
        assertFalse("L'arrivo" in texts())

        Screen.scroll(Launch.settle(), 7)
        Screen.assertShown(string(R.string.DETAIL_EXTRA))
        // The extras card is found by the content id in its tag, and the intent it starts names
        // that id in SHOW_ID.
        assertEquals("ex-valle", Screen.started(Screen.views(Launch.settle()).first { Screen.idOf(it.tag) == "ex-valle" }).getStringExtra("SHOW_ID"))
        Screen.scroll(Launch.settle(), 8)
        Screen.assertShown(string(R.string.DETAIL_SIMILAR))
        Screen.tapCard("se-notte")
        Screen.assertShown("Un commissario e una città che non dorme.")
    }

    /** The pixels of [button], as drawn on screen, in the colour [on]: its icon's when it is on. */
    private fun pixels(button: View, on: Int): Int {
        val bitmap = Bitmap.createBitmap(button.width, button.height, Bitmap.Config.ARGB_8888)
        button.draw(Canvas(bitmap))
        // Only exact ARGB matches count, so blended edge pixels are left out, and the test asks
        // for more than 100.
        return (0 until bitmap.width).sumOf { x -> (0 until bitmap.height).count { y -> bitmap.getPixel(x, y) == on } }
    }

    /**
     * Native graphics mode is needed for draw to produce real pixels that pixels() can count.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun likeAndMyListChangeAtOnceAndOnTheBackendAndUndo() {
        Screen.app("tok-mario", "prof-mario")
        val detail = openFromHome("se-notte", 4)
        fun like() = Screen.views(detail).first { it.id == R.id.action_add_like } as MaterialButton
        fun myList() = Screen.views(detail).first { it.id == R.id.action_add_preferred } as MaterialButton
        val on = ContextCompat.getColor(like().context, R.color.primaryColor)
        val key = TvLoftCacheKey.getCacheKey(TvLoftCacheKey.PROFILE, "prof-mario")
        // Reads the profile fragment under its cache key; runBlocking is needed because the read
        // is a suspend call.
        fun cached() = runBlocking { GraphQL.instance.client.apolloStore.readFragment(MyProfileImpl(), key) }
        // Precondition: both buttons start in a tint other than primaryColor, with no pixels of it
        // drawn.
        assertTrue(on != like().iconTint.defaultColor && on != myList().iconTint.defaultColor)
        assertEquals(0, pixels(like(), on) + pixels(myList(), on))

        like().performClick()
        // The tint is checked before any looper idling, so the change must be made synchronously
        // in the click.
        assertEquals(on, like().iconTint.defaultColor)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cached().liked_series!!.any { it?.id == "se-notte" })
        Launch.settle()
        assertTrue(profile("liked_series").contains("se-notte"))
        myList().performClick()
        assertEquals(on, myList().iconTint.defaultColor)
        assertTrue(pixels(like(), on) > 100 && pixels(myList(), on) > 100)
        Launch.settle()
        assertTrue(profile("preferred_series").contains("se-notte"))

        like().performClick()
        assertTrue(on != like().iconTint.defaultColor)
        Launch.settle()
        myList().performClick()
        assertTrue(on != myList().iconTint.defaultColor)
        assertEquals(0, pixels(like(), on) + pixels(myList(), on))
        Launch.settle()
        // After both undos, neither cached list may still hold the series.
        assertFalse(cached().liked_series!!.any { it?.id == "se-notte" } || cached().preferred_series!!.any { it?.id == "se-notte" })
        assertFalse(profile("liked_series").contains("se-notte") || profile("preferred_series").contains("se-notte"))
    }

    @Test
    fun withNoProfileLoadedTheDetailOffersNeitherLikeNorMyList() {
        // Only a token is set and no profile id, so no profile is loaded.
        Screen.app("tok-mario")
        // The model_type and model_id extras open the series detail directly from the launcher
        // intent.
        Launch.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .putExtra("model_type", "series").putExtra("model_id", "se-notte"))
        Screen.assertShown("Un commissario e una città che non dorme.")
        val header = Screen.views(Launch.settle())
        assertFalse(header.any { it.id == R.id.action_add_like || it.id == R.id.action_add_preferred })
        assertFalse(profile("liked_series").contains("se-notte") || profile("preferred_series").contains("se-notte"))
    }

    private fun myTvLoft(token: String, profile: String): MainActivity {
        Screen.app(token, profile)
        val activity = Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity
        // Setting selectedItemId switches tabs as a tap on the bottom bar would, and settle then
        // waits for the tab to load.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my_tv_loft
        Launch.settle()
        return activity
    }

    @Test
    fun myTvLoftTabsListWhatTheBackendHoldsAndOpenIt() {
        val activity = myTvLoft("tok-mario", "prof-mario")
        // Card ids come back in screen order, and the tab shown first is the preferred one, as the
        // empty state in the next test shows.
        assertEquals(listOf("se-cucina", "sh-mare"), Screen.cards(activity))
        Screen.tapText(string(R.string.MYTVLOFT_TAB_LIKED))
        assertEquals(listOf("se-valle", "sh-ponte"), Screen.cards(activity))
        Screen.tapText(string(R.string.MYTVLOFT_TAB_PURCHASED))
        assertEquals(listOf("sh-mare"), Screen.cards(activity))
        Screen.tapCard("sh-mare")
        Screen.assertShown("Un pescatore e un inverno lunghissimo.")
    }

    @Test
    fun myTvLoftShowsTheEmptyStateOfAnEmptyTab() {
        val activity = myTvLoft("tok-luca", "prof-luca")
        Screen.assertShown(string(R.string.MYTVLOFT_TAB_PREFERRED_TITLE_EMPTY), string(R.string.MYTVLOFT_TAB_PREFERRED_CONTENT_EMPTY))
        Screen.tapText(string(R.string.MYTVLOFT_TAB_LIKED))
        Screen.assertShown(string(R.string.MYTVLOFT_TAB_LIKED_TITLE_EMPTY))
        Screen.tapText(string(R.string.MYTVLOFT_TAB_PURCHASED))
        // The purchased tab can hold a season, which opens on tap like a show does.
        assertEquals(listOf("sea-notte-1"), Screen.cards(activity))
        Screen.tapCard("sea-notte-1")
        Screen.assertShown("Notte Fonda")
    }
}
