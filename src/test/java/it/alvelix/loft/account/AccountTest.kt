/*
 * Drives the phone app's account sheet while a backend server runs in the test process. The
 * account helper signs in, answers the profile chooser if it appears and opens Account. Each test
 * then reads the sheet's views and checks the server with direct requests, some sent with another
 * token as a second device would. Because requests run in real time, results are awaited with
 * until.
 */
package it.alvelix.loft.account

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps.click
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.sheet
import it.alvelix.loft.account.Steps.shown
import it.alvelix.loft.account.Steps.text
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.account.Steps.view
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.fragment.AccountFragment
import it.alvelix.loft.ui.main.fragment.ProfilesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** Account (user data, the TV code, restore subscription, delete user). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE)
class AccountTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
    }

    @After
    fun stop() = backend.stop()

    /** Signs in with [code] (choosing the first profile if asked), then Menu → Account once it shows the user. */
    private fun account(code: String): Pair<MainActivity, AccountFragment> {
        val activity = Steps.start()
        Steps.signIn(activity, code)
        // With more than one profile the chooser opens and must be answered. With exactly one, the
        // profile is taken without it, so the branch is skipped.
        if (model(activity).me.value!!.profiles!!.size > 1) {
            assertTrue(until { sheet<ProfilesFragment>(activity)?.view != null })
            val list = view<RecyclerView>(sheet<ProfilesFragment>(activity)!!, R.id.rv)
            assertTrue(until { list.childCount > 0 })
            Steps.tapCell(list, model(activity).me.value!!.profiles!![0]!!.name!!, R.id.profile_container)
        }
        // In both branches, waits until a profile is set and the chooser has closed before the
        // menu is opened.
        assertTrue(until { model(activity).profile.value != null && sheet<ProfilesFragment>(activity) == null })
        click(Steps.openMenu(activity), R.id.action_account)
        // A non-empty name shows the sheet has bound the user, so the callers' reads of its fields
        // find data.
        assertTrue(until { sheet<AccountFragment>(activity)?.view?.findViewById<TextView>(R.id.user_name)?.text?.isNotEmpty() == true })
        return activity to sheet(activity)!!
    }

    private fun codeDialog(account: AccountFragment, code: String): AlertDialog {
        click(account, R.id.action_code_login)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText(code)
        // The dialog is returned after confirming so a caller can check whether a new one replaced
        // it.
        Steps.confirm()
        return dialog
    }

    @Test
    fun theAccountShowsTheUserAndATvCodeBindsThatTvToTheUser() {
        val (activity, account) = account("code-mario")
        assertEquals("Mario Rossi", text(account, R.id.user_name))
        assertEquals("mario@example.com", text(account, R.id.user_email))
        assertEquals(activity.getString(R.string.ACCOUNT_SUBSCRIPTION_ACTIVE), text(account, R.id.user_subscription))
        assertEquals("01/01/2100", text(account, R.id.user_subscription_expire))

        // The TV asks for a code and shows its public part
        val tv = Steps.ask(backend.url(), """mutation { generateAuthCode(input: {device_name: "Salotto"}) { public_code private_code } }""")
            .getAsJsonObject("data").getAsJsonObject("generateAuthCode")
        // Only the public half goes into the phone's dialog; the private half stays with the
        // requester, as a TV would keep it.
        codeDialog(account, tv["public_code"].asString)
        assertTrue(until { Steps.toast() == activity.getString(R.string.ACCOUNT_DIAL_CODE_LOGIN_SUCCESS) })

        // The TV, polling with its private part, now gets a token of Mario's
        val token = Steps.ask(backend.url(), """{ codeVerified(private_code: "${tv["private_code"].asString}") { token } }""")
            .getAsJsonObject("data").getAsJsonObject("codeVerified")["token"].asString
        // The token handed back for the private code resolves to user-mario, so the code was bound
        // to the user signed in on the phone.
        val me = Steps.ask(backend.url(), "{ me { id } }", token).getAsJsonObject("data").getAsJsonObject("me")
        assertEquals("user-mario", me["id"].asString)
    }

    @Test
    fun aTvCodeOfTheWrongLengthAsksAgainAndAnUnknownOneIsRefused() {
        val (activity, account) = account("code-luca")
        assertEquals(activity.getString(R.string.ACCOUNT_SUBSCRIPTION_INACTIVE), text(account, R.id.user_subscription))
        assertFalse(shown(account, R.id.user_subscription_expire_container))

        val first = codeDialog(account, "123")
        // A three-digit code gets the form error at once, without until, and a new dialog is shown
        // for another try.
        assertEquals(activity.getString(R.string.ACCOUNT_DIAL_CODE_LOGIN_FORM_ERROR), Steps.toast())
        assertNotSame(first, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Six zeros have an accepted length but are unknown to the server, so this attempt fails
        // with the login error.
        codeDialog(account, "000000")
        assertTrue(until { Steps.toast() == activity.getString(R.string.ACCOUNT_DIAL_CODE_LOGIN_ERROR) })
    }

    @Test
    fun restoreSubscriptionMeetsPlayBillingUnavailableAndTheAppSaysSo() {
        val (activity, account) = account("code-luca")
        click(account, R.id.action_restore)
        // Play Billing is unavailable under Robolectric, so restoring ends in the generic error.
        // Afterwards the loader is hidden, the sheet is cancelable again and the server still
        // reports no subscription.
        assertTrue(until { Steps.toast() == activity.getString(R.string.GENERIC_ERROR) })
        assertFalse(shown(account, R.id.loader))
        assertTrue(account.isCancelable)
        val me = Steps.ask(backend.url(), "{ me { is_subscribed } }", Steps.token()).getAsJsonObject("data").getAsJsonObject("me")
        assertFalse(me["is_subscribed"].asBoolean)
    }

    @Test
    fun deleteUserDeletesItOnTheStandInAndSignsOut() {
        val (activity, account) = account("code-luca")
        // The token is read before deleting, since deletion clears it and the old value is needed
        // below to show the server refuses it.
        val token = Steps.token()
        click(account, R.id.action_user_delete)
        Steps.confirm()
        assertTrue(until { Steps.token() == null })
        assertEquals(activity.getString(R.string.ACCOUNT_DELETE_DELETED), Steps.toast())
        assertNull(Steps.profileId())
        val refused = Steps.ask(backend.url(), "{ me { id } }", token)
        // The refusal arrives as a GraphQL error whose extensions carry code 401.
        assertEquals(401, refused.getAsJsonArray("errors")[0].asJsonObject.getAsJsonObject("extensions")["code"].asInt)
        assertTrue(until { sheet<AccountFragment>(activity) == null })
    }

    @Test
    fun deleteUserWithTheNetworkDownSaysSoAndKeepsTheUserSignedIn() {
        val (activity, account) = account("code-luca")
        // With the server stopped the delete request cannot connect. The test expects a generic
        // error, the stored token kept and the activity still running.
        backend.stop()
        click(account, R.id.action_user_delete)
        Steps.confirm()
        assertTrue(until { Steps.toast() == activity.getString(R.string.GENERIC_ERROR) })
        assertTrue(Steps.token() != null)
        assertFalse(activity.isFinishing)
    }
}
