/*
 * Starts the app in Robolectric from each launcher category, with phone and TV qualifiers, against
 * a backend started per test and stopped after it. Each test checks which activity opens and that
 * the home shows the expected carousel titles.
 */
package it.alvelix.loft

import android.content.Intent
import it.alvelix.loft.launch.Launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Each launcher entry leads to its home screen with the stand-in's carousels on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    @Config(qualifiers = Launch.PHONE)
    fun phoneReachesHome() {
        val activity = Launch.start(Intent.CATEGORY_LAUNCHER)
        assertEquals("it.alvelix.loft.ui.main.MainActivity", activity.javaClass.name)
        // substringAfter keeps what follows the first ": " in each text, or the whole text when
        // there is none, so titles are compared without any prefix.
        val texts = Launch.texts(activity).map { it.substringAfter(": ") }
        assertTrue(texts.toString(), "Novità" in texts)
    }

    @Test
    @Config(qualifiers = Launch.TV)
    fun tvReachesHome() {
        Launch.television()
        val activity = Launch.start(Intent.CATEGORY_LEANBACK_LAUNCHER)
        assertEquals("it.alvelix.loft.tv.ui.main.MainTvActivity", activity.javaClass.name)
        val texts = Launch.texts(activity).map { it.substringAfter(": ") }
        assertTrue(texts.toString(), "In evidenza" in texts && "Novità" in texts)
    }
}
