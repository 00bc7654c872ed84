/*
 * Checks that the user's consent choices, kept in the consent SDK's shared-preferences file, end
 * up as the collection switches of Crashlytics, Analytics and Performance. choose writes one
 * boolean per service into that file, and collection reads the three switches back in the same
 * order. The Analytics value comes from the RecordingAnalytics shadow rather than the real
 * library. The menu's consent item and a cold start are the two points where the stored choices
 * must be applied.
 */
package it.alvelix.loft.account.store

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps
import it.alvelix.loft.launch.Launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendServer

/** Consent at start and from the menu's second layer, mapped onto Firebase collection. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE, shadows = [RecordingAnalytics::class])
class ConsentTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
        // Null means the app has not yet switched Analytics collection in this test, so a value
        // here can only come from the app.
        RecordingAnalytics.collection = null
    }

    @After
    fun stop() = backend.stop()

    /** The consent SDK's store, where the banner keeps the user's choices per service. */
    private val consent get() = Steps.app.getSharedPreferences("usercentrics_YOUR_USERCENTRICS_SETTINGS_ID", 0)

    /**
     * Each flag goes under its own key and the fourth key is always false. commit writes
     * synchronously, so the choices are already stored when the menu item or the start reads them.
     */
    private fun choose(crashlytics: Boolean, analytics: Boolean, performance: Boolean) = consent.edit()
        .putBoolean("status.cE0B0wy4Z", crashlytics).putBoolean("status.kjk3gPD2cxt_Ea", analytics)
        .putBoolean("status.2rhWushaj", performance).putBoolean("status.other", false).commit()

    /** Crashlytics, Analytics and Performance collection as the app left them. */
    private fun collection() = listOf(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled,
        RecordingAnalytics.collection, FirebasePerformance.getInstance().isPerformanceCollectionEnabled)

    @Test
    fun atStartTheBannerIsAskedForAndTheSecondLayerSwitchesEachService() {
        val activity = Steps.start()
        // Consent was to be collected: the first layer was shown and answered
        assertTrue(consent.getBoolean("decided", false))

        val menu = Steps.openMenu(activity)
        // Choices are written before the menu item is clicked, because the click is where they
        // must be read and applied.
        choose(crashlytics = false, analytics = false, performance = true)
        Steps.click(menu, R.id.action_cmp)
        Steps.settle(500)
        assertEquals(listOf(false, false, true), collection())

        choose(crashlytics = true, analytics = true, performance = false)
        Steps.click(menu, R.id.action_cmp)
        Steps.settle(500)
        assertEquals(listOf(true, true, false), collection())
    }

    @Test
    fun aConsentAlreadyGivenIsAppliedAtStart() {
        choose(crashlytics = false, analytics = true, performance = false)
        // With the decision already stored, the start alone must apply the choices, as the
        // assertion below checks.
        consent.edit().putBoolean("decided", true).commit()
        Steps.start()
        assertEquals(listOf(false, true, false), collection())
    }
}
