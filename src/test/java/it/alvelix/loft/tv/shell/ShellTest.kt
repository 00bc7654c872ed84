/*
 * Robolectric tests that drive MainTvActivity's shell with D-pad and BACK presses through Remote.
 * They check where focus, the side-menu overlay and the navigation destination end up. Each test
 * starts the activity as a guest against a fresh local backend that is stopped afterwards. They
 * cover opening and closing the menu with LEFT and RIGHT, navigating from menu items, the back
 * arrow of sub-screens, and keys the shell passes on to the screen shown.
 */
package it.alvelix.loft.tv.shell

import android.view.KeyEvent
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.shell.Remote.focused
import it.alvelix.loft.tv.shell.Remote.nav
import it.alvelix.loft.tv.shell.Remote.press
import it.alvelix.loft.tv.ui.main.MainTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The shell of MainTvActivity, its side menu and its key routing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class ShellTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun leftOpensTheMenuOkOpensAScreenRightClosesItBackGoesBack() {
        val activity = Remote.start() as MainTvActivity
        // The card focused at start is kept so later checks can use assertSame, proving focus
        // returns to this very view and not only to one with the same id.
        val card = focused(activity)!!
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(activity.binding!!.menuOverlay.isShown)
        // Opening the menu moves focus to its Home item.
        assertEquals(R.id.menu_home, focused(activity)!!.id)
        // A guest gets Login and no lists
        assertTrue(activity.findViewById<android.view.View>(R.id.menu_login).isShown)
        assertFalse(activity.findViewById<android.view.View>(R.id.menu_preferred).isShown)
        // DOWN on the last item keeps the focus in the open menu
        Remote.moveTo(activity, KeyEvent.KEYCODE_DPAD_DOWN, R.id.menu_settings)
        // Settings is the last item, so this extra DOWN must not move focus out of the open
        // overlay.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.menu_settings, focused(activity)!!.id)
        // RIGHT closes the menu without navigating, and focus goes back to the card it left.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertFalse(activity.binding!!.menuOverlay.isShown)
        assertSame(card, focused(activity))

        Remote.menu(activity, R.id.menu_settings)
        assertEquals(R.id.navigation_tv_settings, nav(activity).currentDestination!!.id)
        assertFalse(activity.binding!!.menuOverlay.isShown)
        // A guest's settings screen hides the Account entry.
        assertFalse(activity.findViewById<android.view.View>(R.id.account).isShown)
        // BACK pops Settings and lands on Home, the start destination.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.navigation_tv_home, nav(activity).currentDestination!!.id)
    }

    @Test
    fun choosingTheScreenShownClosesTheMenuAndGivesFocusBack() {
        val activity = Remote.start() as MainTvActivity
        val card = focused(activity)!!
        Remote.menu(activity, R.id.menu_home)
        assertEquals(R.id.navigation_tv_home, nav(activity).currentDestination!!.id)
        // No previous entry means choosing the screen already shown did not push a second Home
        // onto the back stack.
        assertNull(nav(activity).previousBackStackEntry)
        assertFalse(activity.binding!!.menuOverlay.isShown)
        assertSame(card, focused(activity))
    }

    @Test
    fun onASubScreenLeftFocusesTheBackArrowAndOkOnItGoesBack() {
        val activity = Remote.start() as MainTvActivity
        // CENTER on the card focused at start opens its detail.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(R.id.navigation_tv_detail, nav(activity).currentDestination!!.id)
        // The side menu is hidden while a sub-screen is shown and comes back on Home, as the last
        // assertion checks.
        assertFalse(activity.binding!!.menu.isShown)
        // The detail opens with the focus on Guarda, and UP does not reach the back arrow (LEFT does)
        assertEquals(R.id.play, focused(activity)!!.id)
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.play, focused(activity)!!.id)
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        // binding.back is the back arrow, reached straight from Guarda with LEFT.
        assertSame(activity.binding!!.back, focused(activity))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(R.id.navigation_tv_home, nav(activity).currentDestination!!.id)
        assertTrue(activity.binding!!.menu.isShown)
    }

    @Test
    fun keysTheShellLeavesReachTheScreenShown() {
        val activity = Remote.start() as MainTvActivity
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        Remote.choose(activity, activity.findViewById(R.id.episodes), KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.navigation_tv_detail_list, nav(activity).currentDestination!!.id)
        // The detail list opens with a season focused; it is kept to check that LEFT returns to
        // the same view.
        val season = focused(activity)!!
        // DetailListTvFragment.dispatchKeyEvent: RIGHT from the season to its first episode, LEFT back to it
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        // image_container is the id of the view that takes focus in an episode.
        assertEquals(R.id.image_container, focused(activity)!!.id)
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertSame(season, focused(activity))
    }
}
