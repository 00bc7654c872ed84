/*
 * Starts the phone app as a guest and follows it from home to a show's detail and into the player.
 * Each screen keeps the cast menu item or button while no cast session manager or session exists.
 * The player then gets the show's stream URL. The BackendServer is started when the test class is
 * instantiated and stopped after the test.
 */
package it.alvelix.loft.play

import android.content.Intent
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.player.PlayerActivity
import it.alvelix.loft.util.view.CarouselItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** With no cast device (no Play services here) the cast buttons are in place and Play stays on the phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class ChromecastTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun withoutACastSessionPlayGoesToThePhonePlayer() {
        Steps.fresh()
        val home = Launch.start(Intent.CATEGORY_LAUNCHER) as MainActivity
        // The toolbar's cast item is backed by a MediaRouteActionProvider even though the next
        // line shows there is no session manager.
        assertTrue(MenuItemCompat.getActionProvider(home.binding!!.toolbar.menu.findItem(R.id.menu_cast)) is MediaRouteActionProvider)
        assertNull(home.mSessionManager)

        val detail = Steps.tapCard(home, "sh-ponte", CarouselItem::class.java) as MainActivity
        assertTrue(MenuItemCompat.getActionProvider(detail.binding!!.toolbar.menu.findItem(R.id.menu_cast)) is MediaRouteActionProvider)
        detail.findViewById<View>(R.id.play).performClick()
        // Play opens PlayerActivity; settle gives the activity on top afterwards.
        val player = Launch.settle() as PlayerActivity
        assertNull(player.mSessionManager)
        assertNull(player.mCastSession)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.btn_cast).visibility)
        // With no cast session, the phone player is given the HLS manifest of sh-ponte.
        assertEquals("https://cdn.jwplayer.com/manifests/JwPonte.m3u8", Steps.setup(player).playlist[0].file)
    }
}
