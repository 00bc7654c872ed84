/*
 * Tests the profile choice after a user with several profiles signs in by code. That user lands on
 * the profiles screen, and BACK there neither leaves nor stores a profile, only showing a toast.
 * Choosing an avatar stores that profile's id and opens the home, whose menu shows the chosen
 * name. The second test shows that the menu's profile entry opens the choice again, and that BACK
 * from there returns home and keeps the profile already stored.
 */
package it.alvelix.loft.tv.shell

import android.view.KeyEvent
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.shell.Remote.app
import it.alvelix.loft.tv.shell.Remote.nav
import it.alvelix.loft.tv.shell.Remote.press
import it.alvelix.loft.tv.shell.Remote.texts
import it.alvelix.loft.tv.shell.Remote.until
import it.alvelix.loft.tv.ui.main.MainTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** The profile choice after login (one profile is taken: LoginTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class ProfilesTest {
    private val backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun withSeveralProfilesTheUserChoosesOneAndBackWaitsForIt() {
        val activity = Remote.start() as MainTvActivity
        Remote.signIn(activity, "tok-mario")
        // Navigation to the profiles screen happens only once the TV has seen the confirmation,
        // hence the polling.
        assertTrue(until { nav(activity).currentDestination!!.id == R.id.navigation_tv_profiles })
        // Settling lets the profile list bind its items before their names are read.
        Launch.settle()
        assertTrue(texts(activity).containsAll(listOf("Mario", "Giulia")))

        // BACK does not leave the screen while no profile is chosen.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.navigation_tv_profiles, nav(activity).currentDestination!!.id)
        assertEquals(app.getString(R.string.PROFILES_TV_SELECT_PROFILE), ShadowToast.getTextOfLatestToast())
        assertNull(Remote.profileId())

        // choose tries up to eight RIGHT presses, then up to eight LEFT, so the avatar is found on
        // either side of the starting focus.
        Remote.choose(activity, Remote.avatar(activity, "Giulia"), KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("prof-giulia", Remote.profileId())
        assertEquals(R.id.navigation_tv_home, nav(activity).currentDestination!!.id)
        // LEFT opens the menu, which shows the chosen profile's name.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(texts(activity).toString(), "Giulia" in texts(activity))
    }

    @Test
    fun theMenusProfileEntryOffersTheChoiceAgainAndBackThenLeaves() {
        val activity = Remote.start() as MainTvActivity
        Remote.signIn(activity, "tok-mario")
        assertTrue(until { nav(activity).currentDestination!!.id == R.id.navigation_tv_profiles })
        Launch.settle()
        // Only LEFT is tried here, so this avatar must lie to the left of where focus starts.
        Remote.choose(activity, Remote.avatar(activity, "Mario"), KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals("prof-mario", Remote.profileId())

        Remote.menu(activity, R.id.menu_profile)
        assertEquals(R.id.navigation_tv_profiles, nav(activity).currentDestination!!.id)
        // Reached from the menu, BACK leaves the choice, unlike right after sign-in, because a
        // profile is already stored.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.navigation_tv_home, nav(activity).currentDestination!!.id)
        assertEquals("prof-mario", Remote.profileId())
    }
}
