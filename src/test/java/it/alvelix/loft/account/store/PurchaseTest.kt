/*
 * Covers buying a single show: the purchase sheet reached from a detail's Play button, Play
 * Billing failing under Robolectric, and the backend's receipt check over GraphQL. availability
 * queries the backend directly with the signed-in token, so each test checks the server's view of
 * the lock as well as the UI. The first test follows the UI path and reads the select_play event
 * from RecordingAnalytics. The second sends PurchaseContentMutation directly and swaps the
 * backend's receiptVerifier to see the content unlock.
 */
package it.alvelix.loft.account.store

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Optional
import it.alvelix.loft.PurchaseContentMutation
import it.alvelix.loft.R
import it.alvelix.loft.account.Steps
import it.alvelix.loft.account.Steps.model
import it.alvelix.loft.account.Steps.sheet
import it.alvelix.loft.account.Steps.shown
import it.alvelix.loft.account.Steps.texts
import it.alvelix.loft.account.Steps.until
import it.alvelix.loft.account.Steps.view
import it.alvelix.loft.launch.Launch
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.type.PurchasableTypeEnum
import it.alvelix.loft.type.StoreEnum
import it.alvelix.loft.type.VerifyReceiptSingleInput
import it.alvelix.loft.ui.main.fragment.detail.DetailFragment
import it.alvelix.loft.ui.main.fragment.detail.DetailType
import it.alvelix.loft.ui.main.fragment.purchase.PurchaseFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** The purchase sheet, Play Billing (unavailable here) and the stand-in's receipt check. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = Launch.PHONE, shadows = [RecordingAnalytics::class])
class PurchaseTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = Launch.backend()
        // select_play is read as the newest event of that name, from a list emptied here before
        // each test.
        RecordingAnalytics.events.clear()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Returns the JSON element for content_availability_error: a string code while the show is
     * locked, and JSON null once it is unlocked.
     */
    private fun availability() = Steps.ask(backend.url(), """{ show(id: "sh-mare") { content_availability_error } }""", Steps.token())
        .getAsJsonObject("data").getAsJsonObject("show")["content_availability_error"]

    @Test
    fun playOnContentToBuyListsTheStandInsSkusAndBillingUnavailableLeavesItUnpaid() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        assertTrue(until { model(activity).profile.value != null })
        // A card opens the detail of Mare d'Inverno; its Play button opens the purchase sheet
        activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_detail,
            Bundle().apply { putString("ID", "sh-mare"); putSerializable("TYPE", DetailType.SHOW) })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        // A lambda rather than a value, because the detail fragment and its view exist only after
        // navigation settles. Each call looks them up again.
        val play = { host.childFragmentManager.fragments.filterIsInstance<DetailFragment>().firstOrNull()?.view?.findViewById<View>(R.id.play) }
        assertTrue(until { play()?.visibility == View.VISIBLE })
        assertTrue(play()!!.performClick())
        assertTrue(until { sheet<PurchaseFragment>(activity)?.view != null })
        val purchase = sheet<PurchaseFragment>(activity)!!
        val list = view<RecyclerView>(purchase, R.id.rv)
        assertTrue(until { "Abbonamento annuale" in texts(list) })
        val cells = texts(list)
        val order = listOf(activity.getString(R.string.PURCHASE_PAID_OR_SUBS_HEADER_TITLE), activity.getString(R.string.PURCHASE_CELL_PURCHASE),
            "Mare d'Inverno", activity.getString(R.string.PURCHASE_CELL_SUBSCRIBE), "Abbonamento mensile", "Abbonamento annuale")
        // Keeps only the expected texts, in list order and without duplicates, so extra cells may
        // appear anywhere. The full list of texts serves as the failure message.
        assertEquals(cells.toString(), order, cells.filter { it in order }.distinct())
        // In production there is no warning
        assertFalse(ShadowDialog.getLatestDialog() is android.app.AlertDialog)

        Steps.tapCell(list, "Mare d'Inverno", R.id.container)
        // Billing cannot connect under Robolectric, so tapping the show ends in the generic error
        // toast. After that the loader must be hidden and the sheet cancelable again.
        assertTrue(until { Steps.toast() == activity.getString(R.string.GENERIC_ERROR) })
        assertFalse(shown(purchase, R.id.loader))
        assertTrue(purchase.isCancelable)
        // The server still reports the show as locked, so no purchase went through.
        assertEquals("REQUIRES_PURCHASE_OR_SUBSCRIPTION", availability().asString)
        val select = RecordingAnalytics.event("select_play")!!
        assertEquals("sh-mare", select.getString("item_id"))
        assertEquals("single_content", select.getString("content_type"))
        assertEquals("requires_purchase_or_subscription", select.getString("reason"))
        // The default is true, so this fails both when can_view is missing and when it is true.
        assertFalse(select.getBoolean("can_view", true))
    }

    @Test
    fun theStandInsReceiptCheckUnlocksTheContentOnlyWhenTheStoreAccepts() {
        val activity = Steps.start()
        Steps.signIn(activity, "code-luca")
        val mutation = PurchaseContentMutation(VerifyReceiptSingleInput(sku = Optional.present("loft_mare"), store = StoreEnum.GOOGLEPLAY,
            purchasable_type = PurchasableTypeEnum.SHOW, purchasable_id = "sh-mare", receipt = "receipt-1"))
        // With the default verifier, the backend refuses the receipt and the show stays locked.
        val refused = runBlocking { GraphQL.instance.client.mutation(mutation).execute() }.data!!.verifyReceiptSingle!!
        assertEquals(false, refused.success)
        assertEquals("REQUIRES_PURCHASE_OR_SUBSCRIPTION", availability().asString)

        // By code in this test only: the store accepts the receipt
        backend.receiptVerifier = BackendServer.ReceiptVerifier { _, _, receipt -> "GPA.$receipt" }
        // The same mutation is sent again. The verifier now returns GPA. followed by the receipt,
        // so receipt-1 yields the transaction id GPA.receipt-1.
        val accepted = runBlocking { GraphQL.instance.client.mutation(mutation).execute() }.data!!.verifyReceiptSingle!!
        assertEquals(true, accepted.success)
        assertEquals("GPA.receipt-1", accepted.transaction_id)
        // Once unlocked, the show has no availability error, which comes back as JSON null.
        assertTrue(availability().isJsonNull)
    }
}
