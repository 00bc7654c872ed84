/*
 * Checks the three list screens that one fragment serves. Menu entries are opened in turn, and the
 * card ids are compared in screen order. OK on the single purchased card opens its detail. A
 * second profile shows the empty view for preferred items and a season among its purchases.
 */
package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The preferred, liked and purchased lists (one fragment behind three menu entries). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class ListsTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun preferredLikedPurchased() {
        Remote.start("tok-mario", "prof-mario")
        var a = Remote.menu(R.id.menu_preferred)
        assertEquals(listOf("se-cucina", "sh-mare"), Remote.cards(a))
        a = Remote.menu(R.id.menu_liked)
        assertEquals(listOf("se-valle", "sh-ponte"), Remote.cards(a))
        a = Remote.menu(R.id.menu_purchased)
        assertEquals(listOf("sh-mare"), Remote.cards(a))
        // Both keys go in one call: press settles only before the first key and after the last,
        // idling the looper between keys.
        a = Remote.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Un pescatore e un inverno lunghissimo." in Remote.texts(a))
    }

    /** A profile with nothing preferred sees the empty view; a purchased season is listed under purchases. */
    @Test
    fun emptyAndSeasonPurchase() {
        Remote.start("tok-luca", "prof-luca")
        var a = Remote.menu(R.id.menu_preferred)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.MYTVLOFT_TAB_PREFERRED_TITLE_EMPTY) in Remote.texts(a))
        // No card views are shown, so cards returns an empty list. The empty-state title shows
        // that the list loaded and had nothing in it.
        assertEquals(emptyList<String>(), Remote.cards(a))
        a = Remote.menu(R.id.menu_purchased)
        // The id comes from onSeason, because idOf falls back to it when the item is neither a
        // show nor a series.
        assertEquals(listOf("sea-notte-1"), Remote.cards(a))
    }
}
