package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import it.alvelix.loft.launch.Launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 1: the TV home's rows from the stand-in's SMARTTV page, the preview of the focused card, OK on a card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class HomeTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun rowsPreviewAndDetail() {
        var a = Remote.start("tok-mario", "prof-mario")
        assertEquals("se-valle", Remote.focused(a))
        assertTrue(Remote.texts(a).toString(), "Una famiglia, una valle, un segreto." in Remote.texts(a))
        val rows = mutableListOf(Remote.row(a))
        repeat(5) {
            a = Remote.press(KEYCODE_DPAD_DOWN)
            rows += Remote.row(a)
        }
        assertEquals(listOf("In evidenza", "Continua a guardare", "Novità", "Da non perdere", "Ultimi episodi", "Top 10"), rows)
        a = Remote.press(KEYCODE_DPAD_RIGHT)
        assertEquals("sh-ponte", Remote.focused(a))
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("Un film sul coraggio.", "Piace al 91%")))
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertTrue(Remote.texts(a).toString(), "Due città, un ponte e una scelta." in Remote.texts(a))
    }
}
