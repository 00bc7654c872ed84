/*
 * Walks the TV app's categories with remote key presses against a BackendServer, signed in as
 * mario. One test goes from the grid into the drama category and down its rows, pairing each row's
 * title with the id in focus. The other stops the server to reach the offline view, then starts a
 * new one before pressing Retry. backend is a var for that reason, so @After stops whichever
 * server runs last.
 */
package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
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

/** The categories grid and a category page (hero, shows and series rows). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class CategoriesTest {
    private var backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun gridAndCategoryPage() {
        Remote.start("tok-mario", "prof-mario")
        var a = Remote.menu(R.id.menu_categories)
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("Drama", "Cucina", "Documentari")))
        // RIGHT leaves the menu for the grid, and the first focus lands on the drama category.
        a = Remote.press(KEYCODE_DPAD_RIGHT)
        assertEquals("cat-drama", Remote.focused(a))
        // OK opens the drama page and DOWN reaches its first row; the two DOWNs after it give the
        // shows row and then the series row.
        a = Remote.press(KEYCODE_DPAD_CENTER, KEYCODE_DPAD_DOWN)
        val rows = mutableListOf(Remote.row(a) to Remote.focused(a))
        repeat(2) {
            a = Remote.press(KEYCODE_DPAD_DOWN)
            rows += Remote.row(a) to Remote.focused(a)
        }
        assertEquals(listOf("Il meglio del drama" to "se-valle", Remote.string(R.string.CATEGORY_CAROUSEL_SHOW) to "sh-ponte",
            Remote.string(R.string.CATEGORY_CAROUSEL_SERIES) to "se-valle"), rows)
        // RIGHT then OK opens sh-ponte from the shows row; its description must be on screen.
        a = Remote.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Un commissario e una città che non dorme." in Remote.texts(a))
    }

    /** Offline, the grid gives way to the offline view; its Retry loads the categories once the server answers. */
    @Test
    fun offlineThenRetry() {
        Remote.start("tok-mario", "prof-mario")
        backend.stop()
        var a = Remote.menu(R.id.menu_categories)
        // With the server stopped, the offline text replaces the grid.
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.GENERIC_OFFLINE) in Remote.texts(a))
        backend = Launch.backend()
        a = Remote.press(KEYCODE_DPAD_RIGHT)
        // Focus lands on the Retry button of the offline view.
        assertEquals(R.id.retry, a.currentFocus?.id)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("Drama", "Cucina", "Documentari")))
    }
}
