/*
 * Drives the TV home with the remote as a signed-in user: the first test walks the six carousel
 * rows with DOWN, checks the preview of a focused card and that OK opens its detail. The second
 * test cuts the backend and empties the Apollo cache so that the home has to fetch again and
 * fails, then starts a new backend and presses the retry button.
 */
package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import com.apollographql.apollo3.cache.normalized.apolloStore
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The TV home's rows from the stand-in's SMARTTV page, the preview of the focused card, OK on a card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class HomeTest {
    private var backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun rowsPreviewAndDetail() {
        var a = Remote.start("tok-mario", "prof-mario")
        // Right after launch the first card of the first row has focus, and its preview text is
        // already shown.
        assertEquals("se-valle", Remote.focused(a))
        assertTrue(Remote.texts(a).toString(), "Una famiglia, una valle, un segreto." in Remote.texts(a))
        val rows = mutableListOf(Remote.row(a))
        // The starting row plus five DOWN presses give six titles, so the list follows the rows'
        // order on screen.
        repeat(5) {
            a = Remote.press(KEYCODE_DPAD_DOWN)
            rows += Remote.row(a)
        }
        assertEquals(listOf("In evidenza", "Continua a guardare", "Novità", "Da non perdere", "Ultimi episodi", "Top 10"), rows)
        // RIGHT stays in the last row and moves to its second card, whose preview shows a synopsis
        // and a rating.
        a = Remote.press(KEYCODE_DPAD_RIGHT)
        assertEquals("sh-ponte", Remote.focused(a))
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("Un film sul coraggio.", "Piace al 91%")))
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Due città, un ponte e una scelta." in Remote.texts(a))
    }

    /** The home had loaded; back on it with the network down it is offline, and Riprova brings its rows back. */
    @Test
    fun retryAfterAnOutageShowsTheRowsAgain() {
        Remote.start("tok-mario", "prof-mario")
        // Leaving the home first means that coming back to it builds it again and queries again.
        Remote.menu(R.id.menu_categories)
        backend.stop()
        // Without clearing the cache the home could show cached rows instead of the offline view.
        GraphQL.instance.client.apolloStore.clearAll()
        var a = Remote.menu(R.id.menu_home)
        assertTrue(Remote.texts(a).toString(), Remote.string(R.string.GENERIC_OFFLINE) in Remote.texts(a))
        backend = Launch.backend()
        // The retry button lies to the right of the focus in the offline view.
        Remote.moveTo(R.id.retry, KEYCODE_DPAD_RIGHT)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "In evidenza" in Remote.texts(a))
    }
}
