/*
 * Shows the user's profiles as a two-column grid in a bottom sheet that opens fully expanded, with
 * one cell for creating a new profile at the end. It reads the profiles from the me value of the
 * activity-scoped MainViewModel and asks for them when they are absent. When the observed value
 * turns null, it swaps to an offline view with a retry button. A header button toggles every
 * profile cell between selecting and editing, and clicks come back through profileClick, which
 * either opens a profile dialog or stores and loads the chosen profile. The sheet can be dismissed
 * only once a profile id is stored.
 */
package it.alvelix.loft.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jwplayer.ima.R

import it.alvelix.loft.databinding.FragmentProfilesBinding
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel

class ProfilesFragment : BottomSheetDialogFragment(), ProfileCellInterface {

    private lateinit var binding: FragmentProfilesBinding

    private lateinit var mainViewModel: MainViewModel

    /**
     * Mode for the profile cells; the edit button flips it and updateUI rebuilds the list with it.
     */
    private var type = ProfileCellType.SELECT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfilesBinding.inflate(inflater, container, false)

        // Scoped to the activity, so this sheet shares its profile data and loading calls with
        // MainActivity and the screens it hosts.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)


        // Expands the sheet when the dialog appears, so it does not open at its peek height.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from<View>(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first because it installs both the adapter that updateUI casts to
        // ProfilesRecyclerAdapter and the observer on me.
        initUI()
        updateUI()
    }

    override fun onStart() {
        super.onStart()
        (requireView().parent as View).let {
            val behaviour = BottomSheetBehavior.from<View>(it)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, the sheet does not stop at the collapsed height when it is
            // dragged down.
            behaviour.skipCollapsed = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a stored profile id, back presses and outside taps do not close the sheet, so
        // the user has to pick or create a profile first.
        isCancelable = UserDataManager.instance.getProfileId() != null
    }

    private fun updateUI() {
        (binding.actionEdit as MaterialButton).icon =
            ContextCompat.getDrawable(
                requireContext(),
                if (type == ProfileCellType.SELECT) it.alvelix.loft.R.drawable.ic_edit_small
                else it.alvelix.loft.R.drawable.ic_undo_small
            )
        val me = mainViewModel.me.value
        if (me != null) {
            // Null profiles are skipped and the create cell always goes last. For example, two
            // profiles in SELECT mode give three items: two SELECT cells and one CREATE cell.
            val items = mutableListOf<ProfileItem>()
            me.profiles?.forEach {
                if (it != null) {
                    items.add(
                        ProfileItem(type, it)
                    )
                }
            }
            items.add(
                ProfileItem(ProfileCellType.CREATE, null)
            )
            (binding.rv.adapter as ProfilesRecyclerAdapter).updateData(items)
            (binding.rv.adapter as ProfilesRecyclerAdapter).notifyDataSetChanged()
        } else {
            // When me is not loaded yet, only a request is made; the observer on me calls updateUI
            // again once a value arrives.
            mainViewModel.retrieveMe()
        }
    }

    private fun initUI() {
        with(binding.offlineView.retry) {
            setOnClickListener {
                // The list is shown again before retrying, and the observer hides it once more if
                // me comes back null.
                binding.rv.visibility = View.VISIBLE
                binding.offlineView.root.visibility = View.GONE
                mainViewModel.retrieveMe()
            }
        }

        mainViewModel.me.observe(viewLifecycleOwner) {
            if (it != null) {
                updateUI()
            } else {
                binding.rv.visibility = View.GONE
                binding.offlineView.root.visibility = View.VISIBLE
            }
        }
        binding.actionEdit.setOnClickListener { v ->
            type =
                if (type == ProfileCellType.SELECT) ProfileCellType.EDIT else ProfileCellType.SELECT
            updateUI()
        }
        with(binding.rv) {
            val gridLayoutManager = GridLayoutManager(context, 2)
            layoutManager = gridLayoutManager
            // Starts empty, and updateUI fills it once me is available.
            adapter =
                ProfilesRecyclerAdapter(this@ProfilesFragment, mutableListOf())
        }
    }

    override fun profileClick(item: ProfileItem) {
        // CREATE opens an empty profile dialog and EDIT opens one for the chosen profile; both
        // leave this sheet open underneath.
        when (item.type) {
            ProfileCellType.CREATE -> {
                val dialog = ProfileFragment.newInstance()
                dialog.show((activity as MainActivity).supportFragmentManager, dialog.tag)
            }
            ProfileCellType.EDIT -> {
                val dialog = ProfileFragment.newInstance(item.profile)
                dialog.show((activity as MainActivity).supportFragmentManager, dialog.tag)
            }
            ProfileCellType.SELECT -> {
                if (item.profile != null) {
                    // Choosing the loaded profile only closes the sheet; another one is stored and
                    // loaded first (the list stores the first profile when none is stored).
                    if (item.profile.id != mainViewModel.profile.value?.id) {
                        UserDataManager.instance.setProfileId(item.profile.id)
                        mainViewModel.retrieveProfile(item.profile.id)
                    }
                    // dismissAllowingStateLoss lets the sheet close even after the fragment's
                    // state has been saved.
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfilesFragment {
            val fragment = ProfilesFragment()
            return fragment
        }
    }
}
