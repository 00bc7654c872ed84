/*
 * Robolectric tests that drive the TV settings screen with simulated remote keys against a local
 * backend, then check visible texts, view visibility, the stored session, toasts and Firebase
 * collection flags. Each test starts the main activity through Remote, may sign in with a fixed
 * token, and opens Settings from the side menu before acting. The tests cover account details for
 * an unsubscribed and a subscribed user, the help and FAQ documents, the offline view when the
 * backend stops, logout through its confirm dialog, and the consent layer applying stored choices.
 */
package it.alvelix.loft.tv.shell

import android.view.KeyEvent
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import it.alvelix.loft.R
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.tv.shell.Remote.answer
import it.alvelix.loft.tv.shell.Remote.app
import it.alvelix.loft.tv.shell.Remote.choose
import it.alvelix.loft.tv.shell.Remote.nav
import it.alvelix.loft.tv.shell.Remote.press
import it.alvelix.loft.tv.shell.Remote.texts
import it.alvelix.loft.tv.shell.Remote.until
import it.alvelix.loft.tv.ui.main.MainTvActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** Settings: account data, documents, the consent second layer, logout. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.TV)
class SettingsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own backend and no
     * server state carries over between tests.
     */
    private val backend = Launch.backend()

    /**
     * Runs after every test, even one that fails midway; aDocumentOfflineShowsTheOfflineView has
     * already stopped the backend by then, so stop is reached twice there.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Searches the activity's whole view tree; the tests read isShown on the result, which is
     * false when the view or any of its parents is hidden, to tell a visible entry from one that
     * is only laid out.
     */
    private fun entry(activity: MainTvActivity, id: Int) = activity.findViewById<View>(id)

    @Test
    fun aUserReadsAccountAndADocumentThenLogsOut() {
        val activity = Remote.start() as MainTvActivity
        Remote.signIn(activity, "tok-luca")
        Remote.menu(activity, R.id.menu_settings)
        choose(activity, entry(activity, R.id.account), KeyEvent.KEYCODE_DPAD_UP)
        // The first argument prints every visible text when the check fails; the inactive label
        // here is why the expiry row checked next must stay hidden.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Luca Bianchi", "luca@example.com",
            app.getString(R.string.ACCOUNT_SUBSCRIPTION_INACTIVE))))
        assertFalse(entry(activity, R.id.user_subscription_expire_container).isShown)

        choose(activity, entry(activity, R.id.help), KeyEvent.KEYCODE_DPAD_DOWN)
        // until polls because the document arrives over the network; texts are trimmed because the
        // rendered document may carry surrounding whitespace.
        assertTrue(until { "Aiuto\n\nScrivici per qualsiasi domanda." in texts(activity).map { it.trim() } })
        // Opening a document replaces the account panel, so its info is no longer visible.
        assertFalse(entry(activity, R.id.account_info).isShown)

        // Undo keeps the user; Exit signs out
        val token = Remote.token()!!
        choose(activity, entry(activity, R.id.logout), KeyEvent.KEYCODE_DPAD_DOWN)
        // android.R.id.button2 is an AlertDialog's negative button.
        answer(activity, android.R.id.button2)
        assertEquals(token, Remote.token())
        choose(activity, entry(activity, R.id.logout), KeyEvent.KEYCODE_DPAD_DOWN)
        // android.R.id.button1 is the positive button; after it both the token and the chosen
        // profile are cleared.
        answer(activity, android.R.id.button1)
        assertNull(Remote.token())
        assertNull(Remote.profileId())
        assertEquals(app.getString(R.string.LOGOUT_DIAL_DONE), ShadowToast.getTextOfLatestToast())
        // Logout keeps the Settings destination but drops the signed-in entries, leaving the
        // screen a guest would see.
        assertFalse(entry(activity, R.id.account).isShown)
        assertFalse(entry(activity, R.id.document).isShown)
        assertEquals(R.id.navigation_tv_settings, nav(activity).currentDestination!!.id)
        // UP then LEFT leads from the settings list to the side menu, which must now offer Login
        // and hide the preferred list, as for a guest.
        press(activity, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(activity.binding!!.menuOverlay.isShown)
        assertTrue(entry(activity, R.id.menu_login).isShown)
        assertFalse(entry(activity, R.id.menu_preferred).isShown)
    }

    /** A document asked for with the network down shows the offline view instead of loading for ever. */
    @Test
    fun aDocumentOfflineShowsTheOfflineView() {
        val activity = Remote.start() as MainTvActivity
        Remote.menu(activity, R.id.menu_settings)
        // The backend is stopped only after Settings has opened, so the start succeeds and only
        // the document request fails.
        backend.stop()
        choose(activity, entry(activity, R.id.help), KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(until { entry(activity, R.id.offline_view).isShown })
    }

    /** The FAQ entry shows the help document, the page the phone's help opens. */
    @Test
    fun theFaqEntryShowsTheHelpDocument() {
        val activity = Remote.start() as MainTvActivity
        Remote.menu(activity, R.id.menu_settings)
        choose(activity, entry(activity, R.id.faq), KeyEvent.KEYCODE_DPAD_DOWN)
        // The same text as the Help entry in the first test, so both entries load one document.
        assertTrue(until { "Aiuto\n\nScrivici per qualsiasi domanda." in texts(activity).map { it.trim() } })
    }

    @Test
    fun aSubscriberSeesWhenTheSubscriptionEnds() {
        val activity = Remote.start() as MainTvActivity
        Remote.signIn(activity, "tok-mario")
        // A signed-in subscriber is first sent to profile selection; the avatar can only be chosen
        // once that destination is current.
        assertTrue(until { nav(activity).currentDestination!!.id == R.id.navigation_tv_profiles })
        Launch.settle()
        choose(activity, Remote.avatar(activity, "Mario"), KeyEvent.KEYCODE_DPAD_LEFT)
        Remote.menu(activity, R.id.menu_settings)
        choose(activity, entry(activity, R.id.account), KeyEvent.KEYCODE_DPAD_UP)
        // ACTIVE where the tok-luca user showed INACTIVE, so this user's data must mark a running
        // subscription.
        assertTrue(app.getString(R.string.ACCOUNT_SUBSCRIPTION_ACTIVE) in texts(activity))
        // 4102444800 s: the first of January 2100 in UTC, the last day of 2099 west of it
        assertTrue(texts(activity).toString(), texts(activity).any { it == "01/01/2100" || it == "31/12/2099" })
    }

    @Test
    fun theConsentSecondLayerAppliesTheChoicesKept() {
        val activity = Remote.start() as MainTvActivity
        Remote.menu(activity, R.id.menu_settings)
        // The stored consent is written after Settings opens and before the consent entry is
        // chosen, so the flags checked below come from applying these two stored statuses.
        app.getSharedPreferences("usercentrics_YOUR_USERCENTRICS_SETTINGS_ID", 0).edit()
            .putBoolean("status.cE0B0wy4Z", false).putBoolean("status.2rhWushaj", true).commit()
        choose(activity, entry(activity, R.id.cmp), KeyEvent.KEYCODE_DPAD_DOWN)
        // With one status false and the other true, the test expects one collection flag off and
        // the other on, so each stored choice must reach its own flag.
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        assertTrue(FirebasePerformance.getInstance().isPerformanceCollectionEnabled)
    }
}
