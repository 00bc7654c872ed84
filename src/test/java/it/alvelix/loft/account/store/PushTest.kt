/*
 * Follows the push token from Firebase Messaging to the backend's device registry and back out at
 * logout. firebaseHolds plants a token in the library's own store through reflection, and devices
 * reads the backend's private registry the same way. fcm is the app's preference file, where it
 * records the token and whether it was synced. The messaging store is static and survives between
 * tests, so stop clears it before shutting the backend down.
 */
package it.alvelix.loft.account.store

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps
import it.alvelix.loft.account.Steps.click
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.sheet
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.fragment.AccountFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendServer

/** The push token at start, its registration on the stand-in, its deletion at logout. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class PushTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() {
        forgetFirebaseStore()
        backend.stop()
    }

    /** The devices the stand-in registered: push token → user id. */
    @Suppress("UNCHECKED_CAST")
    private fun devices(): MutableMap<String, String?> {
        // Reads two private fields by reflection, the backend's store and then its devices map.
        // The map object itself is returned, so a test can also clear it.
        val store = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(backend)
        return store.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(store) as MutableMap<String, String?>
    }

    private val fcm get() = Steps.app.getSharedPreferences("USER_PREF", 0)

    /**
     * Firebase Messaging holds a token, as once Play services has handed one over. Its store is a static of the
     * library that outlives Robolectric's reset: it is dropped here and after each test, so no test sees another's.
     */
    private fun firebaseHolds(token: String) {
        // Clearing first makes the token saved below the only one held.
        forgetFirebaseStore()
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, Steps.app)
        // saveToken is given four strings: an empty first one, the project's sender id, the token,
        // and the app's version code as text.
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", Steps.app.getString(R.string.gcm_defaultSenderId), token,
                Steps.app.packageManager.getPackageInfo(Steps.app.packageName, 0).versionCode.toString())
    }

    private fun forgetFirebaseStore() {
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
    }

    /** The system answers the notification permission request. */
    private fun grant(activity: MainActivity) {
        val request = shadowOf(activity).lastRequestedPermission
        // The app must have asked for exactly the notification permission. The test also fails if
        // no request was made.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        shadowOf(Steps.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission is granted in the shadow first, so later checks see it. The result is
        // then delivered to the activity by hand, as the system would deliver it after the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
    }

    @Test
    fun atStartTheTokenRequestFailsWithoutPlayServicesAndNothingIsRegistered() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        Steps.settle(2000)
        // Without Play services no token arrives, so none is stored and nothing is registered,
        // even after the permission is granted below.
        assertNull(fcm.getString("fcmToken_", null))
        assertTrue(devices().isEmpty())
        grant(activity)
        Steps.settle(1000)
        assertTrue(devices().isEmpty())
    }

    @Test
    fun aHeldTokenIsRegisteredOnceForTheSignedInUserAndLogoutDeletesIt() {
        val activity = Steps.start()
        firebaseHolds("fcm-token-1")
        Steps.signIn(activity, "code-luca")
        // Both conditions must hold: the backend maps the token to the signed-in user, and the app
        // has marked the token synced.
        assertTrue(until { devices()["fcm-token-1"] == "user-luca" && fcm.getBoolean("pref_fcm_token_synced", false) })

        // Once: a later token check (the permission granted) sends nothing more
        devices().clear()
        grant(activity)
        Steps.settle(2000)
        assertTrue(devices().isEmpty())

        assertTrue(until { model(activity).profile.value != null })
        click(Steps.openMenu(activity), R.id.action_account)
        assertTrue(until { sheet<AccountFragment>(activity)?.view != null })
        click(sheet<AccountFragment>(activity)!!, R.id.action_logout)
        Steps.confirm()
        Steps.settle(2000)
        // The defaults are true, so these pass only if logout left both flags stored as false.
        assertFalse(fcm.getBoolean("pref_fcm_token_synced", true))
        assertFalse(fcm.getBoolean("firebaseTokenNeedDelete", true))
        // After logout, the device entry must be gone from the backend.
        assertTrue(devices().isEmpty())
    }
}
