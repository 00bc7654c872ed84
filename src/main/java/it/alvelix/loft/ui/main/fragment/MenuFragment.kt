/*
 * Bottom-sheet menu that shows account and info actions according to two inputs: the stored login
 * token from UserDataManager and the profile held in the activity-scoped MainViewModel.
 * onCreateView binds the layout and fetches the shared view model, then onViewCreated runs initUI
 * before updateUI, so click listeners and the profile observer exist before the first render.
 * updateUI picks the guest, loading or profile layout; in the loading case it asks the view model
 * for the profile, and the profile observer later calls updateUI again or falls back to
 * offlineView. Most actions hand off to MainActivity, so the host activity must be a MainActivity.
 */
package it.alvelix.loft.ui.main.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.alvelix.loft.databinding.FragmentMenuBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.manager.CmpManager
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import koleton.Koleton
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton

class MenuFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MenuFragment {
            return MenuFragment()
        }
    }

    private lateinit var binding: FragmentMenuBinding
    /**
     * Scoped to the activity, so it holds the same instance as any other caller of
     * ViewModelProvider on that activity; the profile cached there survives this sheet being
     * dismissed.
     */
    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        // Set here so it is ready before onViewCreated registers the profile observer in initUI.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the profile LiveData already holds a value, the observer also calls updateUI once the
        // view starts, so updateUI can run twice on opening.
        initUI()
        updateUI()
    }

    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded, without a collapsed step
        val sheet: View = requireView().parent as View
        BottomSheetBehavior.from(sheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    /**
     * Guest layout: subscribe and login are shown; account and profile are hidden.
     */
    private fun initGuest() {
        binding.actionSubscribe.visibility = View.VISIBLE
        binding.profileContainer.visibility = View.GONE

        binding.actionLogin.visibility = View.VISIBLE
        binding.actionAccount.visibility = View.GONE

        binding.profileContainer.visibility = View.GONE
    }

    private fun updateUI() {
        // If `me` is null and a token exists, this block leaves the subscribe button unchanged;
        // the profile block below may still set it.
        mainViewModel.me.value?.let {
            if (it.me?.myUser?.is_subscribed == true) {
                binding.actionSubscribe.visibility = View.GONE
            } else
                binding.actionSubscribe.visibility = View.VISIBLE
        } ?: run {
            if (UserDataManager.instance.getToken() == null)
                binding.actionSubscribe.visibility = View.VISIBLE
        }

        // Runs after the `me` check, so when a profile is loaded its user's subscription flag
        // decides the subscribe button.
        mainViewModel.profile.value?.let {
            binding.profileContainerLoader.hideSkeleton()
            binding.actionLogin.visibility = View.GONE
            binding.actionAccount.visibility = View.VISIBLE

            binding.profileContainer.visibility = View.VISIBLE
            binding.profileIcon.setImageResource(TvLoftData.resource(it.avatar, true))
            binding.profileName.text = it.name ?: ""

            binding.loader.visibility = View.GONE

            if (it.user?.is_subscribed == true)
                binding.actionSubscribe.visibility = View.GONE
            else
                binding.actionSubscribe.visibility = View.VISIBLE
        } ?: run {
            // Logged in but no profile yet: show a skeleton and loader and request the profile.
            // When it arrives with a token present, the observer calls updateUI again, and this
            // time the branch above hides the skeleton.
            if (UserDataManager.instance.getToken() != null) {
                binding.actionAccount.visibility = View.VISIBLE
                binding.actionLogin.visibility = View.GONE

                binding.profileContainer.visibility = View.VISIBLE
                binding.profileContainerLoader.apply {
                    Koleton.skeletonLoader(context).load(
                        ViewSkeleton.Builder(context)
                            .target(this)
                            .build()
                    )
                }

                // The `!!` throws if a token is stored without a profile id.
                mainViewModel.retrieveProfile(UserDataManager.instance.getProfileId()!!)

                binding.loader.visibility = View.VISIBLE
            } else {
                initGuest()
            }
        }
    }

    /**
     * Used when the profile and login state disagree; account and subscribe buttons keep whatever
     * visibility they had.
     */
    private fun offlineView() {
        binding.profileContainer.visibility = View.GONE
        binding.profileContainer.visibility = View.GONE
        binding.actionLogin.visibility = View.GONE

        binding.loader.visibility = View.GONE
    }

    private fun initUI() {
        binding.profileManage.setOnClickListener {
            val manageDialog = ProfilesFragment.newInstance()
            // Shown on the activity's fragment manager, not this sheet's child manager.
            manageDialog.show(
                (activity as MainActivity).supportFragmentManager,
                manageDialog.tag
            )
        }

        binding.actionLogin.setOnClickListener {
            // The sheet is dismissed before the activity starts login; dismissAllowingStateLoss
            // also works after the state has been saved.
            dismissAllowingStateLoss()
            (activity as MainActivity).performLogin()
        }

        binding.actionSubscribe.setOnClickListener {
            dismissAllowingStateLoss()
            // Guests must log in first; openSubscription asks the login flow to move straight on to
            // payment.
            if (UserDataManager.instance.getToken() == null)
                (activity as MainActivity).performLogin(openSubscription = true)
            else
                (activity as MainActivity).showSubscription()
        }

        binding.actionAccount.setOnClickListener {
            val manageDialog = AccountFragment.newInstance()
            manageDialog.show((activity as MainActivity).supportFragmentManager, manageDialog.tag)
        }

        binding.actionConditions.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.video-portal.example/terms-conditions")
                )
            )
        }

        binding.actionHelp.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.video-portal.example/faq")
                )
            )
        }

        // The FAQ page is the one Help opens
        binding.actionFaq.setOnClickListener { binding.actionHelp.performClick() }

        binding.actionManifest.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.video-portal.example/manifest")
                )
            )
        }

        binding.actionPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.video-portal.example/privacy-policy")
                )
            )
        }

        binding.actionCmp.setOnClickListener {
            // Opens the consent manager's detailed layer.
            CmpManager.instance.showSecondLayer(requireContext())
        }

        // Refresh only when the loaded profile matches the login state
        mainViewModel.profile.observe(viewLifecycleOwner) {
            // Profile present with a token, or no profile and no token, refreshes normally (full
            // profile or guest). A profile without a token, or a null profile while a token
            // exists, goes to offlineView.
            if ((it != null && UserDataManager.instance.getToken() != null) || (it == null && UserDataManager.instance.getToken() == null)) {
                updateUI()
            } else {
                offlineView()
            }
        }

        // The version label is a fixed string, not read from the build.
        binding.versions.text = "v 4.0.9(255)"
    }

}
