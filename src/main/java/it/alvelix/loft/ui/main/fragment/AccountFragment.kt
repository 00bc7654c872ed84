/*
 * Shows the signed-in user's name, email, subscription state and expiry in a bottom sheet, and
 * offers edit, delete, logout, purchase restore and code login actions. Data comes from the
 * activity-scoped MainViewModel: updateUI either fills the fields or shows skeleton placeholders
 * and asks the view model to fetch, and the observer set up in initUI calls updateUI again once a
 * non-null value arrives. Restore goes from a Play Billing subscription query to
 * PurchaseSubscriptionMutation, then empties the Apollo cache and refetches view model data. While
 * a billing or network step runs, the loader is shown and the sheet is made non-cancelable.
 */
package it.alvelix.loft.ui.main.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText

import it.alvelix.loft.AuthCodeMutation
import it.alvelix.loft.DeleteUserMutation
import it.alvelix.loft.PurchaseSubscriptionMutation
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentAccountBinding
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.StoreEnum
import it.alvelix.loft.type.VerifyAuthCodeInput
import it.alvelix.loft.type.VerifyReceiptSubscriptionInput
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AccountFragment : BottomSheetDialogFragment() {

    /**
     * Passed to the billing client but ignores every update, so restore reads purchases only
     * through queryPurchasesAsync.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { _, _ -> }

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment {
            // Takes no arguments; all state comes from the shared view model.
            return AccountFragment()
        }
    }

    // BINDING VIEW
    lateinit var binding: FragmentAccountBinding

    // MAIN VIEW MODEL
    lateinit var mainViewModel: MainViewModel

    // OVERRIDE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Using the activity as the ViewModelProvider owner gives this sheet the same
        // MainViewModel instance the activity and its other fragments use, so user data fetched
        // elsewhere is visible here.
        mainViewModel = requireActivity().run {
            ViewModelProvider(this).get(MainViewModel::class.java)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs first so the me observer is registered before updateUI may call retrieveMe.
        initUI()
        updateUI()
    }

    /**
     * Done in onStart because by then the fragment view sits inside the dialog's bottom sheet
     * container, which is its parent.
     */
    override fun onStart() {
        super.onStart()
        (requireView().parent as View).run {
            val viewBehavior = BottomSheetBehavior.from(this)
            // STATE_EXPANDED with skipCollapsed opens the sheet at full height, and a drag down
            // hides it without stopping at the peek height.
            viewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            viewBehavior.skipCollapsed = true
        }
    }

    // UI

    private fun updateUI() {
        // The user counts as loaded only when me.value, its me and myUser are all non-null; any
        // null in the chain takes the skeleton branch.
        if (mainViewModel.me.value?.me?.myUser != null) {
            // The not-null assertion cannot fail here because the same chain was checked on the
            // line above.
            val myUser = mainViewModel.me.value?.me?.myUser!!
            binding.userName.hideSkeleton()
            binding.userEmail.hideSkeleton()
            binding.userSubscription.hideSkeleton()
            binding.userSubscriptionExpire.hideSkeleton()
            binding.actionUserEdit.visibility = View.VISIBLE
            binding.actionUserDelete.visibility = View.VISIBLE
            binding.actionRestore.visibility = View.VISIBLE
            binding.actionCodeLogin.visibility = View.VISIBLE
            binding.userName.text = myUser.name ?: ""
            binding.userEmail.text = myUser.email ?: ""
            // Compared with true so a null is_subscribed is treated as not subscribed.
            if (myUser.is_subscribed == true) {
                // Cleared first so a failed parse below leaves no stale text behind.
                binding.userSubscriptionExpire.text = ""
                try {
                    // Day-first pattern, for example 05/03/2024 style output with two-digit day
                    // and month.
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
                    // subscription_expires_at is read as seconds and multiplied by 1000 for Date's
                    // milliseconds, e.g. "86400" becomes 86400000 ms; null becomes "0" and a
                    // non-numeric string throws, which hides the expiry row in the catch.
                    val date = Date((myUser.subscription_expires_at ?: "0").toLong() * 1000)
                    binding.userSubscriptionExpireContainer.visibility = View.VISIBLE
                    binding.userSubscriptionExpire.text = simpleDateFormat.format(date)
                } catch (e: Exception) {
                    binding.userSubscriptionExpireContainer.visibility = View.GONE
                }
                binding.userSubscription.text =
                    getString(R.string.ACCOUNT_SUBSCRIPTION_ACTIVE)
            } else {
                binding.userSubscription.text =
                    getString(R.string.ACCOUNT_SUBSCRIPTION_INACTIVE)
                binding.userSubscriptionExpireContainer.visibility = View.GONE
            }
        } else {
            // Placeholders are shown and all four action buttons hidden so none can act while the
            // user is missing.
            binding.userName.loadSkeleton()
            binding.userEmail.loadSkeleton()
            binding.userSubscription.loadSkeleton()
            binding.userSubscriptionExpire.loadSkeleton()
            binding.actionUserEdit.visibility = View.GONE
            binding.actionUserDelete.visibility = View.GONE
            binding.actionRestore.visibility = View.GONE
            binding.actionCodeLogin.visibility = View.GONE
            // When the fetched value arrives, the observer in initUI calls updateUI again.
            mainViewModel.retrieveMe()
        }
    }

    /**
     * Sends the purchase token as the receipt with store GOOGLEPLAY to the server; runs in the
     * fragment's lifecycleScope, so it stops if the fragment is destroyed.
     */
    fun restoreSubscription(purchase: Purchase) {
        // The sheet stays open and the loader visible until both result branches finish; they are
        // reset together at the end.
        isCancelable = false
        binding.loader.visibility = View.VISIBLE
        lifecycleScope.launch {
            val response = GraphQL.instance.client.mutation(
                PurchaseSubscriptionMutation(
                    VerifyReceiptSubscriptionInput(
                        // last product of the purchase, empty when there is none
                        sku = Optional.present(purchase.products.lastOrNull() ?: ""),
                        store = StoreEnum.GOOGLEPLAY,
                        receipt = purchase.purchaseToken
                    )
                )
            ).execute()
            // Success needs both data and a true success flag; missing data or a false or null
            // flag shows the error toast.
            val data = response.data?.verifyReceiptSubscription
            if (data?.success == true) {
                // Empties Apollo's normalized cache before refetching user, home, categories and,
                // when a profile id is stored, that profile.
                GraphQL.instance.client.apolloStore.clearAll()
                mainViewModel.retrieveMe()
                mainViewModel.retrieveHome()
                mainViewModel.retrieveCategories()
                // getProfileId may return null, in which case the profile refetch is skipped.
                UserDataManager.instance.getProfileId()?.let {
                    mainViewModel.retrieveProfile(it)
                }
                // Toasts are posted on the main dispatcher in a new scope that is not tied to the
                // fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).async {
                    Toast.makeText(
                        context,
                        R.string.PURCHASE_RESTORE_RESTORED,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                CoroutineScope(Dispatchers.Main).async {
                    Toast.makeText(
                        context,
                        R.string.PURCHASE_RESTORE_ERROR,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            isCancelable = true
            binding.loader.visibility = View.GONE
        }
    }

    /**
     * Connects to Play Billing, queries subscription purchases and hands the first one to the
     * overload that takes a Purchase; every other outcome resets the loader and cancelability and
     * shows a toast.
     */
    private fun restoreSubscription() {
        isCancelable = false
        binding.loader.visibility = View.VISIBLE
        // A new client is built on each restore tap.
        val billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code other than OK ends the flow with the generic error.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                    // UI work from this callback is always dispatched to Dispatchers.Main rather
                    // than done in the callback directly.
                    billingClient.queryPurchasesAsync(params) { queryPurchaseResult, purchases ->
                        println("INAPP: fetchPurchase INAPP ${queryPurchaseResult.responseCode}")
                        for (purchase in purchases) {
                            println("INAPP: ${purchase.purchaseState} - ${purchase.purchaseState} - ${purchase.isAcknowledged}")
                        }
                        println("INAPP: END fetchPurchase")
                        // Only purchases[0] is sent for verification; with two subscriptions, the
                        // second is logged but ignored.
                        if (purchases.size > 0) {
                            CoroutineScope(Dispatchers.Main).async {
                                restoreSubscription(purchases[0])
                            }
                        } else {
                            // An empty list means nothing to restore, so the no-item message is
                            // shown instead of calling the server.
                            CoroutineScope(Dispatchers.Main).async {
                                isCancelable = true
                                binding.loader.visibility = View.GONE
                                Toast.makeText(
                                    context,
                                    R.string.PURCHASE_RESTORE_NO_ITEM,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    CoroutineScope(Dispatchers.Main).async {
                        isCancelable = true
                        binding.loader.visibility = View.GONE
                        Toast.makeText(
                            context,
                            R.string.GENERIC_ERROR,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // A disconnect ends the restore with the generic error; no reconnect is attempted.
            override fun onBillingServiceDisconnected() {
                CoroutineScope(Dispatchers.Main).async {
                    isCancelable = true
                    binding.loader.visibility = View.GONE
                    Toast.makeText(
                        context,
                        R.string.GENERIC_ERROR,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Deletes the account on the server; on success it logs out through the host activity and
     * closes the sheet, while a false or missing deleteMe and any ApolloException both show the
     * generic error.
     */
    private fun deleteUser() {
        isCancelable = false
        binding.loader.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val response = GraphQL.instance.client.mutation(
                    DeleteUserMutation()
                ).execute()
                if (response.data?.deleteMe == true) {
                    Toast.makeText(
                        context,
                        R.string.ACCOUNT_DELETE_DELETED,
                        Toast.LENGTH_SHORT
                    ).show()
                    (activity as MainActivity).performLogout()
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the
                    // activity's state was already saved.
                    dismissAllowingStateLoss()
                } else {
                    Toast.makeText(
                        context,
                        R.string.GENERIC_ERROR,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (_: ApolloException) {
                Toast.makeText(
                    context,
                    R.string.GENERIC_ERROR,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Verifies a six-character code with AuthCodeMutation; only a verified value of true shows the
     * success toast, while false, null data or an ApolloException show the error toast.
     */
    private fun performCodeLogin(code: String) {
        binding.loader.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).async {
            try {
                binding.loader.visibility = View.GONE
                val response = GraphQL.instance.client.mutation(
                    AuthCodeMutation(VerifyAuthCodeInput(Optional.present(code)))
                ).execute()
                if (response.data?.verifyAuthCode?.verified == true) {
                    Toast.makeText(
                        activity,
                        R.string.ACCOUNT_DIAL_CODE_LOGIN_SUCCESS,
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        R.string.ACCOUNT_DIAL_CODE_LOGIN_ERROR,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: ApolloException) {
                binding.loader.visibility = View.GONE
                Toast.makeText(
                    activity,
                    R.string.ACCOUNT_DIAL_CODE_LOGIN_ERROR,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Each call inflates a new input view, so reopening after a bad code starts with an empty
     * field.
     */
    private fun showCodeLoginDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.ACCOUNT_DIAL_CODE_LOGIN_TITLE)
        builder.setMessage(R.string.ACCOUNT_DIAL_CODE_LOGIN_CONTENT)
        val inflater = layoutInflater
        // Inflated with a null root because AlertDialog supplies the parent when setView is
        // applied.
        val view = inflater.inflate(R.layout.dialog_code_login, null)
        builder.setPositiveButton(R.string.ACCOUNT_DIAL_CODE_LOGIN_CONFIRM) { _, _ ->
            val code =
                view.findViewById<TextInputEditText>(R.id.input).text.toString()
            // Only the length is checked: "123456" is sent, while "12345" reopens the dialog and
            // shows the form error toast.
            if (code.length == 6) {
                performCodeLogin(code)
            } else {
                showCodeLoginDialog()
                Toast.makeText(
                    activity,
                    R.string.ACCOUNT_DIAL_CODE_LOGIN_FORM_ERROR,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The undo button only closes the dialog.
        builder.setNegativeButton(R.string.GENERIC_UNDO) { _, _ -> }
        builder.setView(view)
        builder.show()
    }

    private fun initUI() {
        // Opens the account edit page in an external browser through ACTION_VIEW.
        binding.actionUserEdit.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://shop.example//abbonati/edit-account/")
                )
            )
        }
        binding.actionUserDelete.setOnClickListener {
            // ContextThemeWrapper applies the app's alert dialog style to the framework
            // AlertDialog builder.
            android.app.AlertDialog.Builder(
                ContextThemeWrapper(
                    context,
                    R.style.Theme_TvLoft_AlertDialog
                )
            ).apply {
                // Not cancelable, so the user must choose confirm or undo explicitly.
                setCancelable(false)
                setTitle(R.string.ACCOUNT_DELETE_DIAL_TITLE)
                setMessage(R.string.ACCOUNT_DELETE_DIAL_CONTENT)
                setPositiveButton(R.string.ACCOUNT_DELETE_DIAL_CONFIRM) { _, _ ->
                    deleteUser()
                }
                setNegativeButton(R.string.GENERIC_UNDO) { _, _ ->
                }
                show()
            }
        }
        binding.actionLogout.setOnClickListener {
            // Built from the plain context, so it uses the default dialog theme rather than the
            // style used for delete.
            android.app.AlertDialog.Builder(context).apply {
                setCancelable(false)
                setTitle(R.string.LOGOUT_DIAL_TITLE)
                setMessage(R.string.LOGOUT_DIAL_CONTENT)
                setPositiveButton(R.string.LOGOUT_DIAL_CONFIRM) { _, _ ->
                    (activity as MainActivity).performLogout()
                    dismissAllowingStateLoss()
                }
                setNegativeButton(R.string.GENERIC_UNDO) { _, _ ->
                }
                show()
            }
        }
        binding.actionRestore.setOnClickListener {
            restoreSubscription()
        }
        binding.actionCodeLogin.setOnClickListener {
            showCodeLoginDialog()
        }
        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed;
        // null values are ignored, leaving the skeletons in place until data arrives.
        mainViewModel.me.observe(viewLifecycleOwner) {
            if (it != null) {
                updateUI()
            }
        }
    }

}
