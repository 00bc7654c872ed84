/*
 * Tests sign-in by code on the TV. From the menu, a signed-out user opens login and waits for a
 * code. The code is confirmed through the app's own mutation, sent as a phone would, and the test
 * waits until the TV has stored a token. The tests rely on until, which runs the main looper and
 * real time together, because the login screen checks the code on a timer. Other cases cover an
 * unconfirmed code that expires, with retry giving a new one, and the offline view's retry.
 */
package it.alvelix.loft.tv.shell

import android.view.KeyEvent
import android.widget.TextView
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.shell.Remote.app
import it.alvelix.loft.tv.shell.Remote.focused
import it.alvelix.loft.tv.shell.Remote.nav
import it.alvelix.loft.tv.shell.Remote.press
import it.alvelix.loft.tv.shell.Remote.texts
import it.alvelix.loft.tv.shell.Remote.until
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.main.fragment.LoginTvFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Login by a code shown on the TV and confirmed on the phone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class LoginTest {
    /**
     * A var because the offline test replaces the stopped backend.
     */
    private var backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    private fun code(activity: MainTvActivity) = activity.findViewById<TextView>(R.id.code)

    @Test
    fun theCodeConfirmedOnThePhoneSignsTheTvIn() {
        val activity = Remote.start() as MainTvActivity
        Remote.menu(activity, R.id.menu_login)
        assertEquals(R.id.navigation_tv_login, nav(activity).currentDestination!!.id)
        // The code comes from the backend after the screen opens, so the test waits for text, not
        // just for the view.
        assertTrue(until { code(activity).isShown && code(activity).text.isNotBlank() })
        // Nothing is stored under the access-token key before the phone confirms.
        assertNull(Remote.token())

        // confirm is true only when the server reports the code as verified.
        assertTrue(Remote.confirm(code(activity).text.toString(), "tok-luca"))
        // The longer limit allows for the TV noticing the confirmation only at its next check.
        assertTrue(until(20000) { Remote.token() != null })
        // Settling lets navigation to the home finish before the destination is read.
        Launch.settle()
        assertEquals(R.id.navigation_tv_home, nav(activity).currentDestination!!.id)
        // Luca has one profile: it is taken, and the menu shows it with the user's lists
        assertEquals("prof-luca", Remote.profileId())
        // LEFT opens the menu, so the profile name and the menu entries become shown.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(texts(activity).toString(), "Luca" in texts(activity))
        assertFalse(activity.findViewById<android.view.View>(R.id.menu_login).isShown)
        assertTrue(activity.findViewById<android.view.View>(R.id.menu_preferred).isShown)
    }

    @Test
    fun aCodeNobodyConfirmsExpiresAndRetryShowsANewOne() {
        val activity = Remote.start() as MainTvActivity
        Remote.menu(activity, R.id.menu_login)
        assertTrue(until { code(activity).isShown })
        val first = code(activity).text.toString()
        // The 20 checks of a code, closer together than the app's 3.5 s
        val login = Remote.screen(activity) as LoginTvFragment
        val delay = login.pollTimerDelay
        // Twenty checks at 50 ms take about 1 s, not 20 × 3.5 s = 70 s, which would exceed the 30
        // s limit.
        login.pollTimerDelay = 50
        val retry = activity.findViewById<android.view.View>(R.id.retry)
        assertTrue(until(30000) { retry.isShown })
        // The original delay goes back before retry, so the new code is checked at the app's own
        // pace.
        login.pollTimerDelay = delay
        assertFalse(code(activity).isShown)
        // Retry holds focus, so the CENTER press hits it.
        assertSame(retry, focused(activity))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(until { code(activity).isShown })
        assertNotEquals(first, code(activity).text.toString())
        // An expired code stores no token.
        assertNull(Remote.token())
    }

    @Test
    fun offlineTheOfflineViewsRetryAsksForACodeAgain() {
        val activity = Remote.start() as MainTvActivity
        backend.stop()
        Remote.menu(activity, R.id.menu_login)
        assertTrue(texts(activity).toString(), app.getString(R.string.GENERIC_OFFLINE) in texts(activity))
        backend = Launch.backend()
        val offline = activity.findViewById<android.view.View>(R.id.offline_view)
        // The retry is looked up inside the offline view, and choose moves DOWN until it has
        // focus, then presses OK.
        Remote.choose(activity, offline.findViewById(R.id.retry), KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(until { code(activity).isShown && code(activity).text.isNotBlank() })
    }
}
