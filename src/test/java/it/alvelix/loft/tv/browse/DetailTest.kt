/*
 * Drives TV detail screens with remote keys against a BackendServer, signed in as mario. OK on the
 * item focused at start opens series se-valle, whose buttons and toggles are checked both on
 * screen and on the server through profile, which queries a list field of mario's profile with
 * mario's token. The tests also walk the episodes list season by season, move in and out of the
 * similar list, and press Play on a series that needs a purchase.
 */
package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.ui.player.PlayerTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A series' detail with its buttons and toggles, and the detail list of its seasons and episodes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class DetailTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    /**
     * The answer is used as text, both as the assertion message and for an in check on the series
     * id.
     */
    private fun profile(field: String) =
        Remote.ask(backend.url(), "tok-mario", "{ profile(id: \"prof-mario\") { $field { id } } }")

    @Test
    fun seriesDetailTogglesAndEpisodes() {
        Remote.start("tok-mario", "prof-mario")
        var a = Remote.press(KEYCODE_DPAD_CENTER)
        // At the start liked is on, shown by the remove-liked label, and preferred is off, shown
        // by the add-preferred label.
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("Guarda", "Guarda il trailer", "Episodi",
            "Titoli simili", "Extra", Remote.string(R.string.DETAIL_TV_REMOVE_LIKED), Remote.string(R.string.DETAIL_TV_ADD_PREFERRED))))
        a = Remote.moveTo(R.id.preferred)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.DETAIL_TV_REMOVE_PREFERRED) in Remote.texts(a))
        // The toggle reaches the server, not just the screen: se-valle is now in preferred_series.
        assertTrue(profile("preferred_series"), "se-valle" in profile("preferred_series"))
        // UP is given as the direction to move in to reach liked.
        a = Remote.moveTo(R.id.liked, KEYCODE_DPAD_UP)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.DETAIL_TV_ADD_LIKED) in Remote.texts(a))
        // Turning liked off drops se-valle from liked_series on the server.
        assertFalse(profile("liked_series"), "se-valle" in profile("liked_series"))

        Remote.moveTo(R.id.episodes, KEYCODE_DPAD_UP)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("Stagione 1", "Stagione 2", "L'arrivo")))
        // Focus opens on the first season; RIGHT enters its episodes and LEFT returns to the
        // season.
        assertEquals("sea-valle-1", Remote.focused(a))
        a = Remote.press(KEYCODE_DPAD_RIGHT)
        assertEquals("ep-valle-1-1", Remote.focused(a))
        a = Remote.press(KEYCODE_DPAD_LEFT)
        assertEquals("sea-valle-1", Remote.focused(a))
        // DOWN to the second season, then OK lists its episodes, including Un anno dopo.
        a = Remote.press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Un anno dopo" in Remote.texts(a))
        a = Remote.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        assertEquals(PlayerTvActivity::class.java, a.javaClass)
        // The TV player gets the first episode of season 2 as its SHOW_ID extra.
        assertEquals("ep-valle-2-1", a.intent.getStringExtra(PlayerTvActivity.SHOW_ID))
    }

    /** The Similar list: RIGHT into its rows, LEFT back to its button, OK on a row opens that detail. */
    @Test
    fun similarListMovesAndOpens() {
        Remote.start("tok-mario", "prof-mario")
        Remote.press(KEYCODE_DPAD_CENTER)
        Remote.moveTo(R.id.similar)
        Remote.press(KEYCODE_DPAD_CENTER)
        var a = Remote.press(KEYCODE_DPAD_RIGHT)
        assertEquals("se-notte", Remote.focused(a))
        a = Remote.press(KEYCODE_DPAD_LEFT)
        // LEFT brings focus back to the Similar button, matched by its label.
        assertEquals(Remote.string(R.string.DETAIL_SIMILAR), (a.currentFocus as? android.widget.TextView)?.text?.toString())
        // RIGHT into the rows, DOWN to the second one and OK open that title's detail.
        a = Remote.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Un pescatore e un inverno lunghissimo." in Remote.texts(a))
    }

    /** Play on content the user has not bought shows why it cannot play, and plays nothing. */
    @Test
    fun playNeedsPurchase() {
        Remote.start("tok-mario", "prof-mario")
        // Two DOWNs and two RIGHTs from the home screen reach se-notte.
        Remote.press(KEYCODE_DPAD_DOWN, KEYCODE_DPAD_DOWN)
        var a = Remote.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT)
        assertEquals("se-notte", Remote.focused(a))
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.CONTENT_ACTION_PURCHASE) in Remote.texts(a))
        a = Remote.moveTo(R.id.play, KEYCODE_DPAD_UP)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.UNAVAILABILITY_MOTIVATION_PURCHASE) in Remote.texts(a))
        // Play does not open the player: the TV main activity stays on top and shows the purchase
        // reason.
        assertEquals("it.alvelix.loft.tv.ui.main.MainTvActivity", a.javaClass.name)
    }
}
