/*
 * Runs an in-app purchase bottom sheet. It lists store SKUs that PurchaseViewModel fetches, buys
 * the one the user picks through the Google Play Billing client, and then has the backend verify
 * the receipt with a GraphQL mutation. Control runs in a chain: selectSku connects and queries
 * product details, then launches the billing flow. The purchasesUpdatedListener acknowledges each
 * returned purchase, and verifyPurchase sends the token to the server, refreshes MainViewModel
 * data and dismisses the sheet. The user, content type and id travel through the store purchase in
 * its account identifier string. After the list loads, any in-app purchase still owned is surfaced
 * so the user can resolve it.
 */
package it.alvelix.loft.ui.main.fragment.purchase

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.collect.ImmutableList
import it.alvelix.loft.PurchaseContentMutation
import it.alvelix.loft.PurchaseSubscriptionMutation
import it.alvelix.loft.R
import it.alvelix.loft.config.AppConfig
import it.alvelix.loft.data.AnalyticsHelper
import it.alvelix.loft.data.AnalyticsPlayType
import it.alvelix.loft.data.Environment
import it.alvelix.loft.databinding.FragmentPurchaseBinding
import it.alvelix.loft.fragment.MySku
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.PurchasableTypeEnum
import it.alvelix.loft.type.SkuTypeEnum
import it.alvelix.loft.type.StoreEnum
import it.alvelix.loft.type.VerifyReceiptSingleInput
import it.alvelix.loft.type.VerifyReceiptSubscriptionInput
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Bottom sheet that also acts as the PurchaseItemListener for its own recycler adapter, so tapping
 * a SKU row calls back into selectSku here.
 */
class PurchaseFragment : BottomSheetDialogFragment,  PurchaseItemListener {

    private lateinit var binding: FragmentPurchaseBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * Content id that restricts which SKUs are requested from PurchaseViewModel.retrieveSku; it is
     * also sent as origin_item_id in the purchase analytics event. It may be null for a generic
     * purchase screen.
     */
    var showId : String? = null

    /**
     * A single client is built in initUI and reused by every step. Each step calls startConnection
     * again before it uses the client.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Product details of the item whose billing flow was last launched. The success branches of
     * verifyPurchase read its price, currency, id and name for analytics, so it is set before
     * launchBillingFlow.
     */
    private var currentProduct: ProductDetails? = null

    /**
     * Ensures the analytics "purchase" event is sent at most once per fragment instance, even if
     * verification succeeds more than once.
     */
    private var purchaseEventSended = false

    companion object {
        @JvmStatic
        fun newInstance(showId: String? = null) = PurchaseFragment().apply {
            this.showId = showId
        }
    }

    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // The binding is inflated here and used by every UI method below, so none of them may run
        // before onCreateView.
        binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        // MainViewModel is scoped to the activity so the refreshes triggered after a verified
        // purchase reach the screens behind this sheet; PurchaseViewModel is scoped to this
        // fragment.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        purchaseViewModel = ViewModelProvider(this).get(PurchaseViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        checkEnv()
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the bottom-sheet container, so its parent is the view
        // that BottomSheetBehavior is attached to.
        val dialog = requireView().parent as View
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(dialog)
        // Opens the sheet fully expanded; with skipCollapsed, dragging it down hides it instead of
        // stopping at a collapsed height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
    }

    /**
     * Controllo sull'ambiente: se diverso da prod, avviso e chiudo
     */
    private fun checkEnv() {
        // Deferred with post so the dialog is built once the view is attached. Outside PROD it
        // shows a non-cancelable alert whose only button dismisses the whole sheet, which blocks
        // any purchase.
        binding.root.post {
            if (AppConfig.ENVIRONMENT != Environment.PROD) {
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(false)
                builder.setTitle(R.string.GENERIC_APP_NAME)
                builder.setMessage(R.string.purchase_invalid_env)
                builder.setPositiveButton(R.string.GENERIC_OK) { dialog, i ->
                    dismissAllowingStateLoss()
                }
                builder.show()
            }
        }
    }

    private fun initUI() {
        // An empty click listener makes the loader overlay consume taps, so rows under it cannot
        // be pressed while an operation runs.
        binding.loader.setOnClickListener {  }

        // Acquisti da risolvere
        binding.resolve.setOnClickListener {
            // The tag is filled by needFixOldPurchase with the still-owned purchases; only the
            // first one is resolved per tap.
            val purchases = it.tag as? List<Purchase>
            purchases?.let {
                if(it.count() > 0) {
                    val purchase = it[0]
                    // The sheet stays non-cancelable and the loader stays up until manageError or
                    // a successful verification clears them.
                    isCancelable = false
                    showLoader()
                    // An already acknowledged purchase goes straight to server verification;
                    // otherwise acknowledgePurchase runs first and then calls verifyPurchase
                    // itself.
                    if(purchase.isAcknowledged) { verifyPurchase(purchase) }
                    else { acknowledgePurchase(purchase) }
                }
            }
        }

        // logica per effettuare l'acquisto
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        (activity as MainActivity).setToolbarImage()

        // Retry after a failed SKU load: it puts the placeholder rows back, hides the offline view
        // and asks the view model again. The skus observer then rebuilds the list.
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as PurchaseRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as PurchaseRecyclerAdapter).notifyDataSetChanged()

            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            purchaseViewModel.retrieveSku(showId)
        }

        // Posted so the adapter and observer are set up after the recycler is laid out; the
        // placeholder rows show until skus arrives.
        binding.rv.post {
            // table
            binding.rv.apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = PurchaseRecyclerAdapter(
                    this@PurchaseFragment,
                    loaderList()
                )
            }

            // Every new skus value rebuilds the whole list, including a null value, which switches
            // to the offline view.
            purchaseViewModel.skus.observe(viewLifecycleOwner, Observer {
                initList()
            })
            purchaseViewModel.retrieveSku(showId)
        }
    }

    private fun initList() {
        // A null skus value is the failure signal: the run block at the end hides the list and
        // shows the offline retry view.
        purchaseViewModel.skus.value?.let {
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            val list = arrayListOf<PurchaseCell>()

            // These flags record which kinds of SKU exist, and they pick the header variant after
            // the loop.
            var singleSku = false
            var subSku = false

            // separo tra acquisti single e sub
            var sectionSkuInNeed = false
            var sectionSkuSub = false
            // A group with a modelType counts as a single purchase of that content; a group
            // without one counts as a subscription.
            it.forEach { data ->
                if (data.modelType != null) {
                    // nuovo singolo
                    if (!sectionSkuInNeed) {
                        sectionSkuInNeed = true
                        list.add(
                            PurchaseCell(
                                PurchaseCellType.TITLE,
                                getString(R.string.PURCHASE_CELL_PURCHASE)
                            )
                        )
                    }
                    singleSku = true
                }
                else {
                    // nuovo abbonamento
                    if (!sectionSkuSub) {
                        sectionSkuSub = true
                        list.add(
                            PurchaseCell(
                                PurchaseCellType.TITLE,
                                getString(R.string.PURCHASE_CELL_SUBSCRIBE)
                            )
                        )
                    }
                    subSku = true
                }

                // Each SKU of a group becomes its own ITEM row, carrying the group's title,
                // modelType and modelId. selectSku later reads these to build the account
                // identifier string.
                data.skus.forEach { sku ->
                    list.add(
                        PurchaseCell(
                            PurchaseCellType.ITEM,
                            PurchaseCellItemData(
                                contentTitle = data.title,
                                modelType = data.modelType,
                                modelId = data.modelId,
                                sku = sku
                            )
                        )
                    )
                }
            }

            // Header choice, for example: one single group and one subscription group give
            // PAID_SUBS; only subscriptions give SUBS; an empty skus list gives NO_ITEM.
            var headerPurchaseType = PurchaseHeaderType.NO_ITEM
            if (singleSku && subSku) {
                headerPurchaseType = PurchaseHeaderType.PAID_SUBS
            }
            else if (singleSku) {
                headerPurchaseType = PurchaseHeaderType.PAID
            }
            else if (subSku) {
                headerPurchaseType = PurchaseHeaderType.SUBS
            }
            // The header is inserted at index 0 after the loop, so it sits above all titles. For
            // one single group with two SKUs and one sub group with one SKU the list becomes
            // HEADER, TITLE, ITEM, ITEM, TITLE, ITEM.
            list.add(
                0,
                PurchaseCell(
                    PurchaseCellType.HEADER,
                    headerPurchaseType
                )
            )

            (binding.rv.adapter as PurchaseRecyclerAdapter).updateData(list)
            (binding.rv.adapter as PurchaseRecyclerAdapter).notifyDataSetChanged()

            // Once the list is shown, a check runs for in-app purchases still owned, which
            // replaces the list with the resolve view.
            fetchPurchase()
        } ?: run {
            // Reached when skus is null; the retry button on this view restores the list.
            binding.rv.visibility = View.GONE
            binding.offlineView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Four ITEM cells with no data serve as placeholders while SKUs load, both at start and after
     * a retry.
     */
    private fun loaderList(): List<PurchaseCell> {
        val list = arrayListOf<PurchaseCell>()
        list.add(PurchaseCell(PurchaseCellType.ITEM))
        list.add(PurchaseCell(PurchaseCellType.ITEM))
        list.add(PurchaseCell(PurchaseCellType.ITEM))
        list.add(PurchaseCell(PurchaseCellType.ITEM))
        return list
    }

    private fun showLoader() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.loader.visibility = View.GONE
    }

    /**
     * Starts a purchase for the tapped row. The item is stored on the view model so initBillingSku
     * can build the account identifier string once the asynchronous connect and query finish.
     */
    override fun selectSku(item: PurchaseCellItemData) {
        purchaseViewModel.currentPurchase = item
        showLoader()
        isCancelable = false
        initBillingConnection(item.sku)
    }

    /**
     * Common failure path for the billing and verification steps: it shows a generic error toast,
     * makes the sheet cancelable again and hides the loader.
     */
    private fun manageError(message: String? = null) {

        println("INAPP: manageError $message")

        // stoppo il loader
        CoroutineScope(Dispatchers.Main).async {
            Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
            isCancelable = true
            hideLoader()
        }
    }

    // non ho risolto l'acquisto. quindi mostro on top un messaggio che lo devo risolvere
    fun needFixOldPurchase(purchases: List<Purchase>) {

        // Only logs each pending purchase's state, acknowledgement, token and account identifier;
        // nothing here changes them.
        purchases.forEach {
            val state = it.purchaseState
            val isAcknowledge = it.isAcknowledged
            val token = it.purchaseToken
            val uid = it.accountIdentifiers?.obfuscatedAccountId

            println("INAPP: old - $state - $isAcknowledge - $token - $uid")
        }

        // Hides the product list in favour of the old-purchase notice, so the user must resolve
        // before buying again.
        binding.rv.visibility = View.GONE
        binding.oldPurchase.visibility = View.VISIBLE

        // The list is stored on the resolve button and read back by its click listener in initUI.
        binding.resolve.tag = purchases
    }

    /**
     * Receives the outcome of launchBillingFlow. Each returned purchase goes to
     * acknowledgePurchase, which chains into verifyPurchase. A cancel or any other non-OK code, or
     * a null list, ends in manageError.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            println("INAPP: PurchasesUpdatedListener purchases")
            for (purchase in purchases) {
                val products = purchase.products
                val token = purchase.purchaseToken

                println("INAPP: $products - $token")

                acknowledgePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            manageError()
        } else {
            manageError()
        }
    }

    // start billing - step 1
    private fun initBillingConnection(sku: MySku) {
        // Step 1: connects the client. Only an OK setup result moves on to the product query; any
        // other code shows the error.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode ==  BillingClient.BillingResponseCode.OK) {
                    initBillingSku(sku)
                } else {
                    manageError()
                }
            }
            // Nothing is done on disconnect; every later step reconnects before it uses the
            // client.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    // step 2
    private fun initBillingSku(sku: MySku) {
        // A SKU whose product_type is SINGLE is queried as an in-app product; every other type is
        // queried as a subscription.
        val purchaseType =
            if (sku.product_type == SkuTypeEnum.SINGLE) BillingClient.ProductType.INAPP
            else BillingClient.ProductType.SUBS

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku.sku)
                            .setProductType(purchaseType)
                            .build()))
                .build()

        println("INAPP: ${sku.sku} - $purchaseType")

        // The query asks for exactly one product id, so only the first returned entry is used.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult,
                productDetailsList ->

            println("INAPP: productDetailsList ${productDetailsList.size}")
            productDetailsList.forEach {
                println("INAPP: ${it.name} - ${it.title} - ${it.productId}")
            }

            // An empty result means the store does not know this id with this type, and it is
            // reported as an error.
            if(productDetailsList.isNotEmpty()) {
                // controllo su bilingFlowParams
                if(purchaseViewModel.currentPurchase != null && purchaseViewModel.uid != null) {

                    currentProduct = productDetailsList[0]
                    println("INAPP currentProduct: ${currentProduct?.name} - ${currentProduct?.productId}")

                    val bilingFlowParams = arrayListOf<BillingFlowParams.ProductDetailsParams>()

                    // UID
                    val userUid = purchaseViewModel.uid
                    // Missing model data falls back to PurchaseType.SUBS and "0". In
                    // verifyPurchase a type other than SERIES, SHOW or SEASON maps to null and
                    // takes the subscription branch.
                    val modelType = purchaseViewModel.currentPurchase?.modelType ?: PurchaseType.SUBS // in mancanza, si assume una subs
                    val modelId = purchaseViewModel.currentPurchase?.modelId ?: "0"
                    // The string is made of three parts joined by "_", for example uid u1, type X,
                    // id 7 give "u1_X_7". verifyPurchase splits on "_" and needs exactly three
                    // parts, so an underscore inside any part sends the purchase to the
                    // consume-and-error path.
                    val extraCode = "${userUid}_${modelType}_${modelId}"

                    // Subscriptions need the token of an offer, and the first offer is taken.
                    // In-app products have no subscription offers, so the token is null and the
                    // else branch builds params without one.
                    val offerToken = productDetailsList[0].subscriptionOfferDetails?.get(0)?.offerToken
                    if (offerToken != null) {
                        bilingFlowParams.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetailsList[0])
                            .setOfferToken(offerToken)
                            .build()
                        )
                    } else {
                        bilingFlowParams.add(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetailsList[0])
                                .build()
                        )
                    }

                    // uid_tipo_id: letto in verifyPurchase per individuare il contenuto acquistato
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(bilingFlowParams)
                        .setObfuscatedAccountId(extraCode.toString())
                        .build()

                    // show
                    val billingResult = billingClient.launchBillingFlow(requireActivity(), billingFlowParams)

                    // The returned code only says whether the flow started; the actual purchase
                    // result arrives in purchasesUpdatedListener.
                    println("INAPP: billingResult ${billingResult.responseCode}")
                }
            }
            else {
                manageError()
            }
        }
    }

    // step 3
    private fun acknowledgePurchase(purchase: Purchase) {
        // Step 3: reconnects, then acknowledges the purchase by its token.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode ==  BillingClient.BillingResponseCode.OK) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()


                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                        println("INAPP: acknowledgePurchase - ${billingResult.responseCode}")
                        // Verification runs whatever code the acknowledge call returned; the code
                        // is only logged.
                        verifyPurchase(purchase)
                    }

                } else {
                    // On connection failure the error is shown and owned purchases are re-queried,
                    // so an unresolved one appears in the resolve view.
                    manageError()
                    fetchPurchase()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Consuming an in-app purchase lets the same product be bought again; it is used after a
     * single purchase is verified and when the account identifier string cannot be parsed.
     */
    fun consumePurchase(token: String) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode ==  BillingClient.BillingResponseCode.OK) {
                    val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(token)
                        .build()

                    // The consume result is only logged; no UI state depends on it.
                    billingClient.consumeAsync(consumeParams) { consumeResult, outToken ->
                        println("INAPP: consume - ${consumeResult.responseCode}")
                    }
                } else {
                    manageError()
                    fetchPurchase()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Shows the loader and lists in-app purchases the account still owns; a non-empty list
     * switches to the resolve view. Subscriptions are not part of this query.
     */
    fun fetchPurchase() {
        binding.loader.visibility = View.VISIBLE
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingresult: BillingResult) {
                val responseCode = billingresult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

                    billingClient.queryPurchasesAsync(
                        queryPurchasesParams
                    ) { billingResult, purchases ->
                        CoroutineScope(Dispatchers.Main).async {
                            binding.loader.visibility = View.GONE

                            // Owned in-app purchases are consumed after verification, so any left
                            // here were not finished by an earlier attempt.
                            if(purchases.isNotEmpty()) {
                                needFixOldPurchase(purchases)
                            }
                        }
                    }
                } else {
                    // On connection failure the loader is only hidden, and the list stays as it
                    // is.
                    CoroutineScope(Dispatchers.Main).async {
                        binding.loader.visibility = View.GONE
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Lists subscription purchases for the account, and only logs their state, acknowledgement and
     * token.
     */
    private fun fetchSubs() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingresult: BillingResult) {
                if (billingresult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                    billingClient.queryPurchasesAsync(
                        queryPurchasesParams
                    ) { billingResult, purchases ->
                        println("INAPP: fetchPurchase INAPP ${billingResult.responseCode}")
                        purchases.forEach {
                            println("INAPP: ${it.purchaseState} - ${it.isAcknowledged} - ${it.purchaseToken}")
                        }
                        println("INAPP: END fetchPurchase")
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Sends a purchase to the backend. It rebuilds the user, content type and id from the account
     * identifier string, then chooses the subscription or the single-content mutation by type. On
     * success it refreshes app data, logs analytics and closes the sheet.
     */
    fun verifyPurchase(purchase: Purchase) {

        try {
            // The loop leaves the last product id of the purchase; with no products the sku stays
            // empty.
            var sku = ""
            for (skuCheck in purchase.products) {
                sku = skuCheck
            }

            // A missing identifier becomes an empty string, which splits into one part and so
            // fails the size check below.
            val dataString = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
            val result = dataString.split("_")

            // Without the three parts the purchased content cannot be identified, so the purchase
            // is consumed and the user sees an error.
            if (result.size != 3) {
                println("INAPP: non trovo dati acquisto - consumo")

                Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
                isCancelable = true
                hideLoader()
                consumePurchase(purchase.purchaseToken)
                return
            }

            // Index 1 holds the model type written in initBillingSku and index 2 the model id;
            // index 0 is the uid.
            val t = result[1]
            val type = if (t == PurchaseType.SERIES) PurchasableTypeEnum.SERIES
        else if (t == PurchaseType.SHOW) PurchasableTypeEnum.SHOW
        else if (t == PurchaseType.SEASON) PurchasableTypeEnum.SEASON
        else null
            val purchasableId = result[2]

            println("INAPP purchaseItem: -- -- -- -- -- -- ")
            println("INAPP purchaseItem sku: $sku")
            println("INAPP purchaseItem identifier: $dataString")
            println("INAPP purchaseItem type: ${type ?: "nil"}")
            println("INAPP purchaseItem purchasableId: $purchasableId")
            println("INAPP purchaseItem purchase.purchaseToken: ${purchase.purchaseToken}")

            // abbonamento
            if(type == null) {
                // A null type means a subscription: the receipt is checked with
                // PurchaseSubscriptionMutation, and the purchase is neither consumed nor matched
                // to content.
                lifecycleScope.launch {
                    val response = GraphQL.instance.client.mutation(
                        PurchaseSubscriptionMutation(
                            VerifyReceiptSubscriptionInput(
                                sku = Optional.present(sku),
                                store = StoreEnum.GOOGLEPLAY,
                                receipt = purchase.purchaseToken
                            )
                        )
                    ).execute()

                    // On success the normalized cache is cleared first, so the following retrieve
                    // calls load fresh data that shows the new entitlement.
                    if (response.data?.verifyReceiptSubscription?.success == true) {
                        GraphQL.instance.client.apolloStore.clearAll()
                        mainViewModel.retrieveMe()
                        mainViewModel.retrieveHome()
                        mainViewModel.retrieveCategories()
                        val profileId = UserDataManager.instance.getProfileId()
                        profileId?.let { mainViewModel.retrieveProfile(it) }

                        // value and currency stay 0.0 and empty if the product has no subscription
                        // offers.
                        var value = 0.0
                        var currency = ""
                        // Overwritten on each pass, so the analytics use the last pricing phase of
                        // the last offer, for example 4990000 micros become 4.99.
                        currentProduct!!.subscriptionOfferDetails?.forEach {subscriptionOfferDetails ->
                            subscriptionOfferDetails.pricingPhases.pricingPhaseList.forEach {
                                value = (it.priceAmountMicros / 1000000.0)
                                currency = it.priceCurrencyCode
                            }
                        }

                        val itemId = currentProduct!!.productId
                        val itemName = currentProduct!!.name

                        val itemEvent = Bundle().apply {
                            putString("currency", currency)
                            putString("transaction_id", response.data?.verifyReceiptSubscription?.transaction_id)
                            putDouble("value", value)
                            // specific
                            putString("origin_item_id", showId)
                            putString("origin_item_type", AnalyticsPlayType.type(purchaseViewModel.skuResponse?.content_type))
                        }

                        val items = Bundle().apply {
                            putString("affiliation", "playStore")
                            putString("item_id", itemId)
                            putString("item_name", itemName)
                        }

                        itemEvent.putParcelableArrayList("items", arrayListOf(items))

                        // The event goes out only the first time this fragment verifies a
                        // purchase.
                        if(!purchaseEventSended) {
                            purchaseEventSended = true
                            AnalyticsHelper.sendEvent("purchase", itemEvent)
                        }

                        // The success toast and the dismissal run on the main dispatcher after the
                        // verification coroutine completes.
                        CoroutineScope(Dispatchers.Main).async {
                            // stoppo il loader
                            Toast.makeText(context, R.string.PURCHASE_SUCCESS, Toast.LENGTH_SHORT).show()
                            dismissAllowingStateLoss()
                        }
                    } else {
                        manageError()
                        fetchPurchase()
                    }
                }
                // Stops here so the single-content mutation below runs only for a non-null type.
                return
            }

            // acquisto singolo
            lifecycleScope.launch {
                // Single purchase: the backend gets the content type and the id parsed from the
                // string, together with the receipt token.
                val response = GraphQL.instance.client.mutation(
                    PurchaseContentMutation(
                        VerifyReceiptSingleInput(
                            sku = Optional.present(sku),
                            store = StoreEnum.GOOGLEPLAY,
                            purchasable_type = type,
                            purchasable_id = purchasableId,
                            receipt = purchase.purchaseToken
                        )
                    )
                ).execute()

                // A response without data or with success not true is handled like a network
                // failure: error toast and a new owned-purchase check.
                if (response.data?.verifyReceiptSingle?.success == true) {

                    GraphQL.instance.client.apolloStore.clearAll()
                    mainViewModel.retrieveMe()
                    mainViewModel.retrieveHome()
                    mainViewModel.retrieveCategories()
                    val profileId = UserDataManager.instance.getProfileId()
                    profileId?.let { mainViewModel.retrieveProfile(it) }

                    // Price in micros divided by one million, for example 2990000 becomes 2.99,
                    // from the one-time offer of the product launched in initBillingSku.
                    val value = (currentProduct!!.oneTimePurchaseOfferDetails!!.priceAmountMicros / 1000000.0)
                    val itemId = currentProduct!!.productId
                    val itemName = currentProduct!!.name
                    val currency = currentProduct!!.oneTimePurchaseOfferDetails!!.priceCurrencyCode

                    val itemEvent = Bundle().apply {
                        putString("currency", currency)
                        putString("transaction_id", response.data?.verifyReceiptSingle?.transaction_id)
                        putDouble("value", value)
                        // specific
                        putString("origin_item_id", showId)
                        putString("origin_item_type", AnalyticsPlayType.type(purchaseViewModel.skuResponse?.content_type))
                    }

                    val items = Bundle().apply {
                        putString("affiliation", "playStore")
                        putString("item_id", itemId)
                        putString("item_name", itemName)
                    }

                    itemEvent.putParcelableArrayList("items", arrayListOf(items))

                    if(!purchaseEventSended) {
                        purchaseEventSended = true
                        AnalyticsHelper.sendEvent("purchase", itemEvent)
                    }

                    // Consumed only after the server confirmed it, so a failed verification leaves
                    // the purchase owned and fetchPurchase offers it again in the resolve view.
                    consumePurchase(purchase.purchaseToken)

                    // Closes the sheet after a verified single purchase; the refreshed
                    // MainViewModel data updates the screen underneath.
                    CoroutineScope(Dispatchers.Main).async {
                        // stoppo il loader
                        Toast.makeText(context, R.string.PURCHASE_SUCCESS, Toast.LENGTH_SHORT).show()
                        dismissAllowingStateLoss()
                    }

                } else {
                    manageError()
                    fetchPurchase()
                }
            }
        }
        catch (e: ApolloException) {
            // An ApolloException thrown in this try block shows the generic error toast; the
            // loader and cancelable state are left unchanged.
            Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
        }
    }
}
