/*
 * Robolectric tests of what the TV app shows at start-up, depending on the backend's state. They
 * cover the home for an accepted version, a dialog that can be skipped for a deprecated version, a
 * blocking update dialog for an unsupported one, a retry dialog when the server is unreachable,
 * and the maintenance splash while requests get 503. Each test sets the backend before
 * Remote.start and then follows the activity returned, because a dialog answer or a retry can
 * bring another activity to the front.
 */
package it.alvelix.loft.tv.shell

import android.view.KeyEvent
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.shell.Remote.answer
import it.alvelix.loft.tv.shell.Remote.app
import it.alvelix.loft.tv.shell.Remote.press
import it.alvelix.loft.tv.shell.Remote.texts
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.splash.SplashTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** The TV start, its version gate (ANDROIDTV) and the maintenance splash. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class TvStartTest {
    private var backend = Launch.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun anActiveVersionOpensTheHome() {
        val activity = Remote.start()
        assertEquals(MainTvActivity::class.java, activity.javaClass)
        assertTrue("Novità" in texts(activity))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDeprecatedVersionMayGoOnLaterAndAnUnsupportedOneOnlyUpdates() {
        // With minimum 4.0.0 and latest 4.1.0, the app's version falls in the deprecated band
        // between the two; raising the minimum to 4.1.0 below turns the same version into one that
        // needs an update.
        backend.setAppVersions("ANDROIDTV", "4.0.0", "4.1.0")
        var activity = Remote.start()
        assertTrue(texts(activity).toString(), app.getString(R.string.SPLASH_APP_DEPRECATED_DIAL_CONTENT) in texts(activity))
        // button2 is the dialog's negative button, the choice to go on for now; answer returns the
        // activity then in front.
        activity = answer(activity, android.R.id.button2)
        assertEquals(MainTvActivity::class.java, activity.javaClass)

        backend.setAppVersions("ANDROIDTV", "4.1.0", "4.1.0")
        activity = Remote.start()
        assertTrue(app.getString(R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT) in texts(activity))
        for (text in listOf(R.string.SPLASH_NEED_UPDATE_DIAL_TITLE, R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT)) {
            // 4.5:1 is the WCAG AA minimum contrast ratio for normal-size text.
            assertTrue(Launch.contrast(activity, app.getString(text)) >= 4.5)
        }
        // Not cancelable: BACK leaves the dialog on screen, and Update is its only button
        activity = press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(app.getString(R.string.SPLASH_NEED_UPDATE_DIAL_CONTENT) in texts(activity))
        activity = answer(activity, android.R.id.button1)
        // Update sends a single intent out of the app, to the store page of this package, and the
        // splash then finishes.
        assertEquals("market://details?id=it.alvelix.loft", Launch.outside.single().dataString)
        assertTrue(activity is SplashTvActivity && activity.isFinishing)
    }

    @Test
    fun anUnreachableServerOffersRetry() {
        // The backend is stopped before start, so the first request fails and the generic error
        // dialog offers a retry.
        backend.stop()
        var activity = Remote.start()
        assertTrue(app.getString(R.string.GENERIC_ERROR) in texts(activity))
        // A new backend has to be up before Retry is pressed, and assigning it to the field lets
        // @After stop it.
        backend = Launch.backend()
        activity = answer(activity, android.R.id.button1)
        assertEquals(MainTvActivity::class.java, activity.javaClass)
    }

    @Test
    fun aServerInMaintenanceBringsTheMaintenanceSplashWithRetry() {
        backend.setMaintenance(true)
        var activity = Remote.start()
        assertMaintenance(activity)
        backend.setMaintenance(false)
        // The retry button is reached with DOWN and pressed only after maintenance is switched
        // off.
        activity = Remote.choose(activity, activity.findViewById(R.id.retry), KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(MainTvActivity::class.java, activity.javaClass)

        // Later, any request answered 503 brings it back: here the code of Login
        backend.setMaintenance(true)
        Remote.menu(activity as MainTvActivity, R.id.menu_login)
        assertMaintenance(Launch.settle())
    }

    /**
     * Checks that the splash activity is in front and shows both the maintenance message and its
     * retry label.
     */
    private fun assertMaintenance(activity: android.app.Activity) {
        assertEquals(SplashTvActivity::class.java, activity.javaClass)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(app.getString(R.string.SPLASH_MAINTENANCE_CONTENT),
            app.getString(R.string.SPLASH_MAINTENANCE_RETRY))))
    }
}
