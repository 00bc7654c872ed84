package it.alvelix.loft.tv.browse

import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.app.Activity
import android.widget.TextView
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.view.JWPlayerView
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.ui.player.PlayerTvActivity
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Playback from keep-watching with the remote, the watched progress sent, and the next episode. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class PlaybackTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    /** The second shown as elapsed by the player's controls. */
    private fun elapsed(a: Activity) =
        a.findViewById<TextView>(R.id.time_elapsed).text.split(":").fold(0) { s, part -> s * 60 + part.toInt() }

    private fun state(a: Activity) = a.findViewById<JWPlayerView>(R.id.player_view).getPlayer(a as PlayerTvActivity).state

    /** The second the stand-in holds as watched for [show]. */
    private fun watched(show: String) = Regex("\"seconds\":(\\d+),\"show\":\\{\"id\":\"$show\"").find(
        Remote.ask(backend.url(), "tok-mario", "{ profile(id: \"prof-mario\") { watchings { seconds show { id } } } }"))!!.groupValues[1].toInt()

    @Test
    fun keepWatchingResumesSeeksAndSendsProgress() {
        Remote.media("https://cdn.jwplayer.com/manifests/JwValle12.m3u8", 1560)
        Remote.start("tok-mario", "prof-mario")
        var a = Remote.press(KEYCODE_DPAD_DOWN)
        assertEquals("ep-valle-1-2", Remote.focused(a))
        a = Remote.press(KEYCODE_DPAD_CENTER)
        assertEquals(PlayerTvActivity::class.java, a.javaClass)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        // OK on the play/pause button resumes the paused video, and pauses it again
        assertEquals(R.id.btn_play_pause, a.currentFocus?.id)
        assertEquals(PlayerState.PAUSED, state(a))
        a = Remote.press(KEYCODE_DPAD_CENTER, settle = 1)
        assertEquals(PlayerState.PLAYING, state(a))
        a = Remote.press(KEYCODE_DPAD_CENTER, settle = 1)
        assertEquals(PlayerState.PAUSED, state(a))
        val paused = elapsed(a)
        assertTrue("$paused", paused in 600..660)
        assertTrue(Remote.texts(a).toString(), Remote.texts(a).containsAll(listOf("La lettera", "Prossimo episodio")))
        // Three quick presses add up to one seek, 800 ms after the last.
        Remote.press(KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT)
        Thread.sleep(1000)
        a = Remote.press(KEYCODE_MEDIA_PAUSE)
        assertTrue("$paused -> ${elapsed(a)}", elapsed(a) in paused + 30..paused + 36)
        assertTrue("${elapsed(a)} ${watched("ep-valle-1-2")}", abs(elapsed(a) - watched("ep-valle-1-2")) <= 2)
        Remote.press(KEYCODE_DPAD_LEFT)
        Thread.sleep(1000)
        a = Remote.press(KEYCODE_MEDIA_PAUSE)
        assertTrue("${elapsed(a)}", elapsed(a) in paused + 20..paused + 30)

        Remote.moveTo(R.id.ep_next)
        a = Remote.press(KEYCODE_DPAD_CENTER)
        // The next episode plays in place: its title is on the controls, which hide while it plays.
        assertEquals("Un anno dopo", a.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(PlayerTvActivity::class.java, a.javaClass)
    }
}
