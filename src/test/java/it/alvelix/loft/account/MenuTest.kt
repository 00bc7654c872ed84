/*
 * Checks what the app menu offers a guest and a signed-in user, and where its items lead. A guest
 * gets web pages, a user gets the profile and account sheets, and a guest who subscribes is sent
 * to sign in first. Each test starts its own backend server and stops it afterwards.
 */
package it.alvelix.loft.account

import it.alvelix.loft.R
import it.alvelix.loft.account.Steps.click
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.sheet
import it.alvelix.loft.account.Steps.shown
import it.alvelix.loft.account.Steps.text
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.fragment.AccountFragment
import it.alvelix.loft.ui.main.fragment.ProfilesFragment
import it.alvelix.loft.ui.main.fragment.purchase.PurchaseFragment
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

/** The app menu for a guest and for a user (the consent second layer: store/ConsentTest). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class MenuTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aGuestGetsLoginSubscribeAndTheWebLinks() {
        val activity = Steps.start()
        val menu = Steps.openMenu(activity)
        assertTrue(shown(menu, R.id.action_login))
        assertTrue(shown(menu, R.id.action_subscribe))
        assertFalse(shown(menu, R.id.action_account))
        assertFalse(shown(menu, R.id.profile_container))
        // Each item is clicked on the same open menu. opened() returns the last intent started, so
        // every page is checked right after its own click.
        mapOf(R.id.action_conditions to "terms-conditions", R.id.action_help to "faq", R.id.action_faq to "faq",
            R.id.action_manifest to "manifest", R.id.action_policy to "privacy-policy").forEach { (id, page) ->
            click(menu, id)
            assertEquals("https://www.video-portal.example/$page", Steps.opened()?.dataString)
        }
    }

    @Test
    fun aUserGetsTheProfileHeaderAccountAndManageProfiles() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        // Waiting for the profile before opening the menu lets the header show the profile name.
        assertTrue(until { model(activity).profile.value != null })
        val menu = Steps.openMenu(activity)
        assertEquals("Luca", text(menu, R.id.profile_name))
        assertFalse(shown(menu, R.id.action_login))
        assertTrue(shown(menu, R.id.action_subscribe))
        // Both the profile manager and the account sheet are reached from the same menu instance,
        // and each click waits for its sheet's view.
        click(menu, R.id.profile_manage)
        assertTrue(until { sheet<ProfilesFragment>(activity)?.view != null })
        click(menu, R.id.action_account)
        assertTrue(until { sheet<AccountFragment>(activity)?.view != null })
    }

    @Test
    fun subscribeAsAGuestSignsInFirstThenOpensTheSubscriptions() {
        val activity = Steps.start()
        click(Steps.openMenu(activity), R.id.action_subscribe)
        val page = Steps.opened()
        assertEquals("shop.example", page?.data?.host)
        // There is no purchase sheet yet: the guest must sign in first.
        assertNull(sheet<PurchaseFragment>(activity))
        // The callback carries the state of the sign-in page that was opened, so it is accepted,
        // and the purchase sheet then opens by itself.
        Steps.callback(activity, page, "auth_token=code-luca")
        assertTrue(until { sheet<PurchaseFragment>(activity)?.view != null })
        // Opened from the menu, the purchase sheet has no show id.
        assertNull(sheet<PurchaseFragment>(activity)!!.showId)
    }
}
