/*
 * Follows the phone player from a home card against a BackendServer: what setup the player gets,
 * what watched seconds are reported back, and what happens when the user may not play or the
 * server is gone. backend is a var because one test stops it mid-test and starts a new one, and
 * the @After then stops whichever is current. Steps.media gives the stream a 5400-second duration
 * before the player opens it, and the profile supplies the 1800-second resume point.
 */
package it.alvelix.loft.play

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.fragment.purchase.PurchaseFragment
import it.alvelix.loft.ui.player.PlayerActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Play opens the player on the stand-in's video, resumes from the profile and reports the watched second. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class PlaybackTest {
    private var backend = Launch.backend()
    private val ponte = "https://cdn.jwplayer.com/manifests/JwPonte.m3u8"

    @After
    fun stop() = backend.stop()

    @Test
    fun playResumesFromTheProfileAndTheNextPlayResumesWhereThisOneStopped() {
        Steps.fresh("tok-mario", "prof-mario")
        Steps.media(ponte, 5400)
        val home = Launch.start(Intent.CATEGORY_LAUNCHER)

        val player = Steps.tapCard(home, "sh-ponte")
        assertTrue(player is PlayerActivity)
        val item = Steps.setup(player).playlist[0]
        assertEquals(ponte, item.file)
        assertEquals(1800, item.startTime)
        val ad = Steps.setup(player).advertisingConfig.tag
        // The preroll tag sits on the server's ads path and carries a correlator.
        assertTrue(ad, ad.startsWith(backend.url().replace("/graphql", "/ads/preroll.xml?correlator=")))
        // vid_d carries the 5400-second duration, and cust_params holds the category and title
        // URL-encoded inside it.
        assertTrue(ad, ad.contains("&vid_d=5400&cust_params=category%3Ddrama%26program%3DIl%20Ponte"))
        // The seek bar's maximum is the duration in seconds.
        assertEquals(5400, player.findViewById<android.widget.SeekBar>(R.id.seek).max)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Launch.settle()
        // Ten seconds of playback from 1800 must reach the server as at least 1810.
        assertTrue(Steps.watched("prof-mario", "sh-ponte")!! >= 1810)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        player.findViewById<View>(R.id.player_view).performClick()
        player.findViewById<View>(R.id.btn_play_pause).performClick()
        Launch.settle()
        val paused = Steps.player(player).position.toInt()
        // After the pause the server holds exactly the paused position, not a value reported
        // earlier.
        assertEquals(paused, Steps.watched("prof-mario", "sh-ponte"))

        (player as PlayerActivity).onBackPressedDispatcher.onBackPressed()
        val again = Steps.tapCard(Launch.settle(), "sh-ponte")
        // Opening the show again resumes from the paused position rather than the profile's
        // original 1800.
        assertEquals(paused, Steps.setup(again).playlist[0].startTime)
    }

    @Test
    fun aShowNeedingSignInSendsTheGuestToSignIn() {
        Steps.fresh()
        // sh-mare needs a signed-in user; as a guest, Play keeps MainActivity and sends an outside
        // intent to the shop.example host.
        val detail = Steps.tapCard(Launch.start(Intent.CATEGORY_LAUNCHER), "sh-mare")
        detail.findViewById<View>(R.id.play).performClick()
        val after = Launch.settle()
        assertTrue(after is MainActivity)
        assertTrue(Launch.outside.toString(), Launch.outside.any { it.data?.host == "shop.example" })
    }

    @Test
    fun aShowNeedingAPurchaseOpensThePurchaseSheet() {
        // luca is signed in but has not bought sh-mare, so the purchase sheet opens in the app and
        // nothing is sent outside.
        Steps.fresh("tok-luca", "prof-luca")
        val detail = Steps.tapCard(Launch.start(Intent.CATEGORY_LAUNCHER), "sh-mare")
        detail.findViewById<View>(R.id.play).performClick()
        val after = Launch.settle() as FragmentActivity
        assertTrue(after.supportFragmentManager.fragments.any { it is PurchaseFragment })
        assertTrue("MainActivity: Acquista o abbonati" in Launch.texts(after))
        assertTrue(Launch.outside.none { it.data?.host == "shop.example" })
    }

    @Test
    fun withoutTheVideoThePlayerShowsTheErrorAndCloses() {
        Steps.fresh("tok-mario", "prof-mario")
        val home = Launch.start(Intent.CATEGORY_LAUNCHER)
        // Stopping the server before the card is tapped leaves the player with no video to load.
        backend.stop()
        val player = Steps.tapCard(home, "sh-ponte")
        assertTrue(player is PlayerActivity)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        // A new server is started before the dialog is dismissed, and reassigning the field makes
        // @After stop this one.
        backend = Launch.backend()
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Launch.settle() is MainActivity)
        // OK closes the player and returns to MainActivity.
        assertTrue(player.isDestroyed)
    }
}
