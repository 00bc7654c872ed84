/*
 * Shows the signed-in user's profiles as a horizontal row on TV and lets the user pick one. The
 * `me` data in the activity-scoped MainViewModel drives the screen: each non-null value rebuilds
 * the row through updateUI, and a null value swaps the row for the offline view. Picking a cell
 * stores the profile id in UserDataManager, asks the view model to load that profile and pops this
 * screen. Back only leaves once a profile id is stored.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.app.Instrumentation
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvProfilesBinding
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.fragment.ProfileCellType
import it.alvelix.loft.ui.main.fragment.ProfileItem
import it.alvelix.loft.util.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ProfilesTvFragment : BaseFragment(), ProfileCellTvInterface {
    private lateinit var binding: FragmentTvProfilesBinding
    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTvProfilesBinding.inflate(inflater, container, false)
        // Scoped to the activity, so `me` is shared with anything else that obtains MainViewModel
        // from the same activity.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        initUI()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainTvActivity).hideLeftBar()
    }

    private fun initUI() {
        // Horizontal, not reversed: profile cells sit side by side, so D-pad left and right move
        // between them.
        val lm = object : LinearLayoutManager(context, HORIZONTAL, false) {}
        binding.rv.layoutManager = lm
        // Starts with an empty list. updateUI fills it once `me` is known.
        binding.rv.adapter = ProfilesTvRecyclerAdapter(this, arrayListOf())
        // Retry shows the row again and requests `me` once more. The `me` observer then either
        // rebuilds the row or brings the offline view back.
        binding.offlineView.retry.setOnClickListener {
            binding.rv.setVisibility(View.VISIBLE)
            binding.offlineView.root.setVisibility(View.GONE)
            mainViewModel.retrieveMe()
        }
        // Tied to viewLifecycleOwner, so it stops when the view is destroyed.
        mainViewModel.me.observe(viewLifecycleOwner) {
            if (it != null) {
                updateUI()
            } else {
                binding.rv.setVisibility(View.GONE)
                binding.offlineView.root.setVisibility(View.VISIBLE)
            }
        }
        // Registered per view lifecycle, so it is dropped with the view. It stays enabled, which
        // means back never falls through to the activity while this view exists. Without a stored
        // profile id it only shows a toast.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (UserDataManager.instance.getProfileId() != null) {
                    requireActivity().findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
                } else {
                    Toast.makeText(context, R.string.PROFILES_TV_SELECT_PROFILE, Toast.LENGTH_SHORT).show()
                }
            }
        })
        // Runs once directly, so a `me` value that is already loaded is shown at once. If `me` is
        // still null, updateUI starts a retrieveMe instead.
        updateUI()
    }

    private fun updateUI() {
        mainViewModel.me.value?.let { me ->
            val data = arrayListOf<ProfileItem>()
            // A null profiles list leaves `data` empty, so the adapter is cleared rather than
            // keeping old cells.
            me.profiles?.let { profiles ->
                profiles.filterNotNull().let { li ->
                    var count = 0
                    // At most three profiles are shown. Nulls are filtered out before counting, so
                    // with five non-null profiles the count reaches 1..5 and only the first three
                    // pass `++count <= 3`.
                    li.forEach {
                        if (++count <= 3) {
                            data.add(ProfileItem(ProfileCellType.SELECT, it))
                        }
                    }
                }
            }
            (binding.rv.adapter as ProfilesTvRecyclerAdapter).updateData(data)
            (binding.rv.adapter as ProfilesTvRecyclerAdapter).notifyDataSetChanged()
            // Posted so the check runs after the list update has been queued on the view. The key
            // press is sent from an IO coroutine because sendKeySync waits for the event to be
            // delivered and is meant to be called off the main thread.
            binding.rv.post {
                // nothing has focus yet: a synthetic D-pad right press moves it onto the list
                if ((activity as MainTvActivity).currentFocus == null) {
                    CoroutineScope(Dispatchers.IO).async {
                        Instrumentation().sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
                    }
                }
            }
        } ?: run {
            // When `me` arrives, the observer calls updateUI again, which then takes the branch
            // above.
            mainViewModel.retrieveMe()
        }
    }

    /**
     * Called by the adapter with the item bound to the clicked cell. An item with no profile or no
     * id is ignored. Otherwise the id is saved before popping, so the back handler's check would
     * also pass.
     */
    override fun profileClick(item: ProfileItem) {
        item.profile?.let {
            it.id?.let {
                UserDataManager.instance.setProfileId(it)
                mainViewModel.retrieveProfile(it)
                activity?.let {
                    it.findNavController(R.id.nav_host_fragment_activity_main).popBackStack()
                }
            }
        }
    }
}
