/*
 * Drives the phone UI under Robolectric against a local BackendServer and checks what the app
 * handed to Firebase Analytics, reading it back from the static lists of the RecordingAnalytics
 * shadow. Each test begins with Steps.start and then acts through menus, sheets and fields. It
 * polls with until before reading the recorded events, user properties and user id. The recorder
 * keeps its state in a companion object that every test using the shadow shares, so start empties
 * it before each test.
 */
package it.alvelix.loft.account.store

import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps
import it.alvelix.loft.account.Steps.click
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.sheet
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.fragment.AccountFragment
import it.alvelix.loft.ui.main.fragment.ProfilesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendServer

/** What reaches Firebase Analytics through AnalyticsHelper (select_play: PurchaseTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE, shadows = [RecordingAnalytics::class])
class AnalyticsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
        // The recorder is static, so without these resets the events, properties and user id from
        // an earlier test would leak into these assertions.
        RecordingAnalytics.events.clear()
        RecordingAnalytics.properties.clear()
        RecordingAnalytics.userId = null
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewUserSignsUpChoosesAProfileAndLogsOut() {
        val activity = Steps.start()
        click(Steps.openMenu(activity), R.id.action_login)
        // The query carries the new-user flag, and the assertions below expect sign_up to be
        // logged before login for it.
        Steps.callback(activity, Steps.opened(), "auth_token=code-mario&_ifq_new_user_reg=true")
        assertTrue(until { sheet<ProfilesFragment>(activity)?.view != null })
        val list = Steps.view<RecyclerView>(sheet<ProfilesFragment>(activity)!!, R.id.rv)
        // Waiting for all three profile cells first keeps the tap from landing on a list that is
        // still empty.
        assertTrue(until { list.childCount == 3 })
        Steps.tapCell(list, "Giulia", R.id.profile_container)
        assertTrue(until { model(activity).profile.value != null })

        assertEquals("user-mario", RecordingAnalytics.userId)
        // Only sign_up and login are kept from the event names, so other events may be logged
        // between them. Their relative order must still be sign_up first.
        assertEquals(listOf("sign_up", "login"), RecordingAnalytics.events.map { it.first }.filter { it in setOf("sign_up", "login") })
        assertEquals("prof-giulia", RecordingAnalytics.properties["profile_id"])
        assertEquals("active", RecordingAnalytics.properties["subscription_status"])

        click(Steps.openMenu(activity), R.id.action_account)
        assertTrue(until { sheet<AccountFragment>(activity)?.view != null })
        click(sheet<AccountFragment>(activity)!!, R.id.action_logout)
        Steps.confirm()
        assertNull(RecordingAnalytics.userId)
        // Logout must set both properties to null rather than leave them unset, so the map still
        // holds the two keys, each with a null value.
        assertEquals(mapOf("profile_id" to null, "subscription_status" to null), RecordingAnalytics.properties)
    }

    @Test
    fun aReturningUserWithoutSubscriptionAndASearch() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        assertTrue(until { model(activity).profile.value != null })
        // A sign-in without the new-user flag must log no sign_up event at all.
        assertFalse(RecordingAnalytics.events.any { it.first == "sign_up" })
        assertEquals("not_subscribed", RecordingAnalytics.properties["subscription_status"])

        activity.binding!!.navView.selectedItemId = R.id.navigation_search
        // Gives the search tab time to appear before text is typed into its field.
        Steps.settle(500)
        activity.binding!!.search.setText("valle")
        assertTrue(until { RecordingAnalytics.event("search") != null })
        val search = RecordingAnalytics.event("search")!!
        assertEquals("valle", search.getString("search_term"))
        assertEquals("all", search.getString("search_type"))
        // With no category picked, the search event must lack the category key entirely, not carry
        // an empty value.
        assertFalse(search.containsKey("search_category_id"))
    }
}
