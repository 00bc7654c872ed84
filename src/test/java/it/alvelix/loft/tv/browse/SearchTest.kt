/*
 * Tests the TV search screen, opened from the menu. Before any typing, four suggested cards are
 * shown. DOWN moves into the text field. Two letters only bring a hint toast and leave the
 * suggestions in place. Three more letters, after the typing pause, give a single result, which
 * DOWN focuses and OK opens. The offline test stops the backend before search opens, then starts a
 * new one and presses the retry button.
 */
package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast

/** Search shows the suggestions, searches from three letters after the pause, and opens a result. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class SearchTest {
    private var backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun suggestionsThenResults() {
        Remote.start("tok-mario", "prof-mario")
        var a = Remote.menu(R.id.menu_search)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.SEARCH_SUGGESTED_TITLE) in Remote.texts(a))
        assertEquals(listOf("se-valle", "sh-ponte", "se-cucina", "sh-mare"), Remote.cards(a))
        a = Remote.press(KEYCODE_DPAD_DOWN)
        assertTrue(a.currentFocus is EditText)
        // type commits the text as the keyboard would and waits 1.5 s, so the app's pause after
        // typing has passed before the check.
        a = Remote.type(a, "po")
        // Below three letters the app shows the hint toast instead of searching, so the cards stay
        // the suggestions.
        assertEquals(Remote.string(R.string.SEARCH_FIELD_SEARCH_HINT), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("se-valle", "sh-ponte", "se-cucina", "sh-mare"), Remote.cards(a))
        // The commit is added after the letters already in the field, so it now holds five letters
        // and the search runs.
        a = Remote.type(a, "nte")
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.SEARCH_RESULT) in Remote.texts(a))
        assertEquals(listOf("sh-ponte"), Remote.cards(a))
        // DOWN leaves the field for the single result card.
        a = Remote.press(KEYCODE_DPAD_DOWN)
        assertEquals("sh-ponte", Remote.focused(a))
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Due città, un ponte e una scelta." in Remote.texts(a))
    }

    /** Offline the search screen shows the offline view; Riprova asks for the suggestions again. */
    @Test
    fun offlineThenRetryShowsTheSuggestions() {
        Remote.start("tok-mario", "prof-mario")
        // The backend goes down after launch but before search is opened, so the first request for
        // suggestions fails.
        backend.stop()
        var a = Remote.menu(R.id.menu_search)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.GENERIC_OFFLINE) in Remote.texts(a))
        backend = Launch.backend()
        // The retry button is reached by moving RIGHT.
        Remote.moveTo(R.id.retry, KEYCODE_DPAD_RIGHT)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertEquals(listOf("se-valle", "sh-ponte", "se-cucina", "sh-mare"), Remote.cards(a))
    }
}
