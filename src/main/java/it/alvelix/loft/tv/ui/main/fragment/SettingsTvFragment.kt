/*
 * Runs a TV settings screen where a column of menu entries switches one content area between
 * account details, HTML documents fetched through GraphQL, and the consent manager's second layer,
 * with a logout button that ends the session. onCreateView inflates the binding and takes the
 * activity-scoped MainViewModel before initUI wires listeners, so both exist before any click or
 * observer fires. Account data comes from the shared me LiveData; when it is absent,
 * loadAccountInfo asks the view model to fetch it, and the observer calls back in once a user
 * arrives. Each menu click hides every pane first, so only one pane shows at a time.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import it.alvelix.loft.DocsQuery
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvSettingsBinding
import it.alvelix.loft.manager.CmpManager
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.main.MainTvViewModel
import it.alvelix.loft.type.DocumentTypeEnum
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.util.BaseFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SettingsTvFragment : BaseFragment() {

    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainTvViewModel: MainTvViewModel
    private lateinit var binding: FragmentTvSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentTvSettingsBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the same instance and its me data are shared with the
        // activity and other fragments.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        initUI()

        return binding.root
    }

    /**
     * Re-highlights the settings item in the activity's menu each time this fragment returns to
     * the foreground; the safe calls skip this when the binding or menu is null.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainTvActivity).binding?.menu?.select(R.id.menu_settings)
    }

    private fun initUI(){

        checkUser()

        // One shared listener makes the seven entries behave like a radio group: it clears every
        // selection, selects the clicked view, hides all panes, then dispatches by view id.
        val menuList = View.OnClickListener {
            binding.account.isSelected = false
            binding.manifest.isSelected = false
            binding.faq.isSelected = false
            binding.help.isSelected = false
            binding.conditions.isSelected = false
            binding.policy.isSelected = false
            binding.cmp.isSelected = false
            it.isSelected = true

            hideAllContent()

            when(it.id) {
                R.id.account -> loadAccountInfo()
                R.id.manifest -> loadDocument(DocumentTypeEnum.MANIFEST)
                // There is no FAQ document: the help is the FAQ page, as on the phone
                R.id.help, R.id.faq -> loadDocument(DocumentTypeEnum.HELP)
                R.id.conditions -> loadDocument(DocumentTypeEnum.TERMSCONDITIONS)
                R.id.policy -> loadDocument(DocumentTypeEnum.PRIVACYPOLICY)
                // The consent layer opens its own UI, so the content area stays empty after
                // hideAllContent.
                R.id.cmp -> CmpManager.instance.showSecondLayer(requireContext())
            }
        }

        binding.account.setOnClickListener(menuList)
        binding.manifest.setOnClickListener(menuList)
        binding.faq.setOnClickListener(menuList)
        binding.help.setOnClickListener(menuList)
        binding.conditions.setOnClickListener(menuList)
        binding.policy.setOnClickListener(menuList)
        binding.cmp.setOnClickListener(menuList)

        // Pressing D-pad left on any entry moves focus to menu_open.
        binding.account.nextFocusLeftId = R.id.menu_open
        binding.manifest.nextFocusLeftId = R.id.menu_open
        binding.faq.nextFocusLeftId = R.id.menu_open
        binding.help.nextFocusLeftId = R.id.menu_open
        binding.conditions.nextFocusLeftId = R.id.menu_open
        binding.policy.nextFocusLeftId = R.id.menu_open
        binding.cmp.nextFocusLeftId = R.id.menu_open

        // Lets long document text scroll inside its own TextView.
        binding.documentContent.movementMethod = ScrollingMovementMethod()

        binding.logout.setOnClickListener {
            val builder = AlertDialog.Builder(context)

            builder.setCancelable(false)
            builder.setTitle(R.string.LOGOUT_DIAL_TITLE)
            builder.setMessage(R.string.LOGOUT_DIAL_CONTENT)
            // Clears the view model and reloads home, then re-reads the token to set the account
            // entry's visibility and hides any open pane.
            builder.setPositiveButton(R.string.LOGOUT_DIAL_CONFIRM){ _, _ ->

                UserDataManager.instance.logout()
                mainViewModel.clear()
                mainViewModel.retrieveHome()

                checkUser()
                hideAllContent()

                Toast.makeText(context, R.string.LOGOUT_DIAL_DONE, Toast.LENGTH_SHORT).show()
            }
            builder.setNegativeButton(R.string.GENERIC_UNDO){ _, _ -> }

            builder.show()
        }

        binding.logout.isSelected = true

        // Runs with the current value on registration and again on each update, which completes
        // the retrieveMe request made in loadAccountInfo.
        mainViewModel.me.observe(viewLifecycleOwner, {
            if(it?.me?.myUser != null) {
                loadAccountInfo()
            }
        })

    }

    private fun checkUser(){
        // The account entry is shown only while a token is present.
        binding.account.visibility = if (UserDataManager.instance.getToken() != null) View.VISIBLE else View.GONE
    }

    private fun hideAllContent(){
        binding.loader.visibility = View.GONE
        binding.offlineView.root.visibility = View.GONE
        binding.accountInfo.visibility = View.GONE
        binding.document.visibility = View.GONE
    }

    private fun loadAccountInfo(){
        // The loader stays visible when no user is cached, until the me observer calls
        // loadAccountInfo again.
        binding.loader.visibility = View.VISIBLE
        val account = mainViewModel.me.value?.me?.myUser

        if(account != null){
            binding.loader.visibility = View.GONE
            binding.accountInfo.visibility = View.VISIBLE
            binding.userName.text = account.name ?: ""
            binding.userEmail.text = account.email ?: ""

            // Comparing with true treats a null flag as not subscribed.
            if(account.is_subscribed == true){
                binding.userSubscriptionExpire.text = ""
                try {
                    binding.userSubscriptionExpireContainer.visibility = View.VISIBLE
                    // The expiry is read as seconds and multiplied by 1000 for milliseconds, so
                    // "86400" becomes 86400000; a missing value falls back to "0", and non-numeric
                    // text throws, which the catch handles by hiding the container.
                    binding.userSubscriptionExpire.text =
                        SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(
                            Date((
                                    account.subscription_expires_at ?: "0"
                            ).toLong() *1000)
                        )
                } catch (e: Exception) {
                    binding.userSubscriptionExpireContainer.visibility = View.GONE
                }
                binding.userSubscription.text = getString(R.string.ACCOUNT_SUBSCRIPTION_ACTIVE)
            } else {
                binding.userSubscription.text = getString(R.string.ACCOUNT_SUBSCRIPTION_INACTIVE)
                binding.userSubscriptionExpireContainer.visibility = View.GONE
            }
        } else {
            mainViewModel.retrieveMe()
        }
    }

    private fun loadDocument(type: DocumentTypeEnum){
        binding.loader.visibility = View.VISIBLE

        // Runs on the main dispatcher, so the view updates after execute need no thread switch.
        CoroutineScope(Dispatchers.Main).async {
            try {
                // CacheFirst serves cached documents when present, so repeated menu clicks usually
                // avoid a network round trip.
                val result = GraphQL.instance.client.query(DocsQuery()).fetchPolicy(FetchPolicy.CacheFirst).execute()
                // When data or documents is null nothing below runs and the loader remains shown.
                result.data?.documents?.let { documents ->
                    // the last document of the requested type wins
                    val content = documents.findLast { it?.type == type }?.content ?: ""

                    binding.loader.visibility = View.GONE
                    binding.document.visibility = View.VISIBLE
                    // A type with no matching document shows empty text; scrolling is reset
                    // because the same TextView is reused for every document.
                    binding.documentContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                    binding.documentContent.scrollTo(0,0)
                }
            } catch (e: ApolloException) {
                // Only Apollo failures reach here; they replace the loader with the offline view.
                binding.loader.visibility = View.GONE
                binding.offlineView.root.visibility = View.VISIBLE
            }
        }
    }

}
