/*
 * Shows a bottom sheet that creates a new profile for the loaded user when no profile is given, or
 * edits and deletes the one given, using GraphQL mutations. newInstance stores the profile and its
 * id, onViewCreated restores the profile if needed, and then initUI wires the buttons while
 * initData fills the name and marks the avatar. Avatar taps set currentAvatar, which editProfile
 * sends. Whether profile is null decides between create and update. After a successful mutation,
 * the user's cached record is removed from the Apollo store, MainViewModel refetches, and the
 * sheet closes; while a request runs, a loader shows and the sheet cannot be cancelled.
 */
package it.alvelix.loft.ui.main.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.alvelix.loft.CreateProfileMutation
import it.alvelix.loft.DeleteProfileMutation
import it.alvelix.loft.MeQuery
import it.alvelix.loft.R
import it.alvelix.loft.UpdateProfileMutation
import it.alvelix.loft.databinding.FragmentProfileBinding
import it.alvelix.loft.extension.TvLoftData.Companion.resource
import it.alvelix.loft.manager.GraphQL
import it.alvelix.loft.manager.TvLoftCacheKey
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.type.AvatarEnum
import it.alvelix.loft.type.CreateProfileInput
import it.alvelix.loft.type.UpdateProfileInput
import it.alvelix.loft.ui.main.MainViewModel

import kotlinx.coroutines.launch

class ProfileFragment : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(profile: MeQuery.Profile? = null) = ProfileFragment().apply {
            this.profile = profile
            // A fragment the system re-creates keeps its arguments but not the profile
            arguments = Bundle().apply { putString("PROFILE_ID", profile?.id) }
        }
    }

    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentProfileBinding

    /**
     * Null means create mode, and non-null means this profile is updated or deleted; it must be
     * set before initUI and initData run.
     */
    private var profile: MeQuery.Profile? = null
    /**
     * Used when creating, or when the edited profile has no avatar; only initData and changeAvatar
     * change it.
     */
    private var currentAvatar: AvatarEnum = AvatarEnum.AVATAR1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the me data read here and refreshed by retrieveMe is the same
        // instance other screens of that activity observe.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Expands the sheet fully once the dialog is shown; the !! relies on the Material bottom
        // sheet layout containing design_bottom_sheet.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created, the sheet edits the same profile of the loaded user, or closes rather than
        // create a new one
        arguments?.getString("PROFILE_ID")?.takeIf { profile == null }?.let { id ->
            profile = mainViewModel.me.value?.profiles?.find { it?.id == id } ?: return dismiss()
        }
        // Both calls read profile, so they must run after the restore step above has resolved it.
        initUI()
        initData()
    }


    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the bottom sheet container, whose behavior is taken
        // here. skipCollapsed makes a drag down dismiss the sheet rather than stop at a collapsed
        // height.
        val dialog = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog)

        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
    }

    private fun initData() {
        profile?.let {
            // A profile with a null avatar falls back to AVATAR1, so the header and grid still
            // show a selection.
            currentAvatar = it.avatar ?: AvatarEnum.AVATAR1
            binding.profileNameInput.setText(it.name ?: "")
        }

        binding.profileIcon.setImageResource(resource(currentAvatar, true))
        // Only the icon matching the current avatar gets the true variant; the others keep the
        // layout's own images. Any other enum value leaves the grid unmarked while the header
        // above still shows it.
        when (currentAvatar) {
            AvatarEnum.AVATAR1 -> binding.profileIcon1.setImageResource(resource(AvatarEnum.AVATAR1, true))
            AvatarEnum.AVATAR2 -> binding.profileIcon2.setImageResource(resource(AvatarEnum.AVATAR2, true))
            AvatarEnum.AVATAR3 -> binding.profileIcon3.setImageResource(resource(AvatarEnum.AVATAR3, true))
            AvatarEnum.AVATAR4 -> binding.profileIcon4.setImageResource(resource(AvatarEnum.AVATAR4, true))
            AvatarEnum.AVATAR5 -> binding.profileIcon5.setImageResource(resource(AvatarEnum.AVATAR5, true))
            AvatarEnum.AVATAR6 -> binding.profileIcon6.setImageResource(resource(AvatarEnum.AVATAR6, true))
            AvatarEnum.AVATAR7 -> binding.profileIcon7.setImageResource(resource(AvatarEnum.AVATAR7, true))
            AvatarEnum.AVATAR8 -> binding.profileIcon8.setImageResource(resource(AvatarEnum.AVATAR8, true))
            AvatarEnum.AVATAR9 -> binding.profileIcon9.setImageResource(resource(AvatarEnum.AVATAR9, true))
            AvatarEnum.AVATAR10 -> binding.profileIcon10.setImageResource(resource(AvatarEnum.AVATAR10, true))
            else -> {}
        }
    }

    private fun initUI() {
        profile?.let {
            // Delete is hidden for the profile whose id matches UserDataManager's current profile
            // id, and for create mode below.
            if (it.id == UserDataManager.instance.getProfileId()) {
                binding.delete.visibility = View.GONE
            }
        } ?: run {
            binding.delete.visibility = View.GONE
        }

        // Each icon passes its position, 1 to 10, which changeAvatar maps to AVATAR1 to AVATAR10.
        binding.profileIcon1.setOnClickListener {
            changeAvatar(it, 1)
        }
        binding.profileIcon2.setOnClickListener {
            changeAvatar(it, 2)
        }
        binding.profileIcon3.setOnClickListener {
            changeAvatar(it, 3)
        }
        binding.profileIcon4.setOnClickListener {
            changeAvatar(it, 4)
        }
        binding.profileIcon5.setOnClickListener {
            changeAvatar(it, 5)
        }
        binding.profileIcon6.setOnClickListener {
            changeAvatar(it, 6)
        }
        binding.profileIcon7.setOnClickListener {
            changeAvatar(it, 7)
        }
        binding.profileIcon8.setOnClickListener {
            changeAvatar(it, 8)
        }
        binding.profileIcon9.setOnClickListener {
            changeAvatar(it, 9)
        }
        binding.profileIcon10.setOnClickListener {
            changeAvatar(it, 10)
        }

        binding.delete.setOnClickListener {
            // Not cancelable, so the user must pick a button; only the confirm button calls
            // deleteProfile, and the negative one just closes the dialog.
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            builder.setTitle(R.string.PROFILE_DELETE_DIAL_TITLE)
            builder.setMessage(R.string.PROFILE_DELETE_DIAL_CONTENT)
            builder.setPositiveButton(R.string.PROFILE_DELETE_DIAL_CONFIRM) { _, _ ->
                deleteProfile()
            }
            builder.setNegativeButton(R.string.GENERIC_UNDO) { _, _ ->
            }
            builder.show()
        }

        binding.save.setOnClickListener {
            editProfile()
        }

    }

    private fun changeAvatar(view: View, pos: Int) {
        // Hides the keyboard and drops focus from the name field so the avatar grid is not covered
        // while choosing.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.profileNameInput.windowToken, 0)

        binding.profileNameInput.clearFocus()

        // Every icon is reset to the false variant first, so after the tapped view is set below
        // exactly one icon looks selected.
        binding.profileIcon1.setImageResource(resource(AvatarEnum.AVATAR1, false))
        binding.profileIcon2.setImageResource(resource(AvatarEnum.AVATAR2, false))
        binding.profileIcon3.setImageResource(resource(AvatarEnum.AVATAR3, false))
        binding.profileIcon4.setImageResource(resource(AvatarEnum.AVATAR4, false))
        binding.profileIcon5.setImageResource(resource(AvatarEnum.AVATAR5, false))
        binding.profileIcon6.setImageResource(resource(AvatarEnum.AVATAR6, false))
        binding.profileIcon7.setImageResource(resource(AvatarEnum.AVATAR7, false))
        binding.profileIcon8.setImageResource(resource(AvatarEnum.AVATAR8, false))
        binding.profileIcon9.setImageResource(resource(AvatarEnum.AVATAR9, false))
        binding.profileIcon10.setImageResource(resource(AvatarEnum.AVATAR10, false))

        // A position outside 1 to 10 leaves currentAvatar as it was, so the tapped view would show
        // the previous avatar.
        when (pos) {
            1 -> currentAvatar = AvatarEnum.AVATAR1
            2 -> currentAvatar = AvatarEnum.AVATAR2
            3 -> currentAvatar = AvatarEnum.AVATAR3
            4 -> currentAvatar = AvatarEnum.AVATAR4
            5 -> currentAvatar = AvatarEnum.AVATAR5
            6 -> currentAvatar = AvatarEnum.AVATAR6
            7 -> currentAvatar = AvatarEnum.AVATAR7
            8 -> currentAvatar = AvatarEnum.AVATAR8
            9 -> currentAvatar = AvatarEnum.AVATAR9
            10 -> currentAvatar = AvatarEnum.AVATAR10
            else -> {}
        }

        (view as ImageView).setImageResource(resource(currentAvatar, true))

        binding.profileIcon.setImageResource(resource(currentAvatar, true))
    }

    private fun deleteProfile() {
        // Blocks back and outside taps while the mutation runs; every failure path below sets it
        // back to true.
        isCancelable = false
        binding.loader.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                // The !! holds because the delete button is hidden whenever profile is null.
                val response = GraphQL.instance.client.mutation(DeleteProfileMutation(profile!!.id)).execute()
                // Null data and a false result both count as failure, and the sheet stays open for
                // another try.
                if (response.data?.deleteProfile != true) {
                    Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
                    binding.loader.visibility = View.GONE
                    isCancelable = true
                    return@launch
                }

                Toast.makeText(context, R.string.PROFILE_DELETE_DELETED, Toast.LENGTH_SHORT).show()

                // Removes the user's cached record, with cascade true, so the old profile list is
                // dropped from the normalized cache before retrieveMe refetches.
                mainViewModel.me.value?.me?.myUser?.let {
                    GraphQL.instance.client.apolloStore.remove(CacheKey(
                        TvLoftCacheKey.getKey(TvLoftCacheKey.USER, it.id)), true)
                }

                mainViewModel.retrieveMe()
                // The coroutine can finish after the fragment's state was saved, where a plain
                // dismiss could throw.
                dismissAllowingStateLoss()
            } catch (e: ApolloException) {
                Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
                binding.loader.visibility = View.GONE
                isCancelable = true
            }
        }
    }

    private fun editProfile() {
        // Trimming makes a name of only spaces count as empty. For example, "  " becomes "", which
        // shows the form error and sends no request.
        val name = binding.profileNameInput.text.toString().trim()
        if (name == "") {
            Toast.makeText(context, R.string.GENERIC_FORM_ERROR, Toast.LENGTH_SHORT).show()
            return
        }

        // Set only after validation, so an empty name never locks the sheet.
        isCancelable = false
        binding.loader.visibility = View.VISIBLE

        lifecycleScope.launch {
            try {
                // A set profile sends an update for its id; otherwise the run branch creates a new
                // profile with the same name and avatar.
                profile?.let {
                    val response = GraphQL.instance.client.mutation(UpdateProfileMutation(it.id, UpdateProfileInput(name, currentAvatar))).execute()
                    // A null myProfile counts as failure, and the sheet stays open with the typed
                    // values kept.
                    if (response.data?.updateProfile?.myProfile == null) {
                        Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, R.string.PROFILE_UPDATED, Toast.LENGTH_SHORT).show()

                        // Same cache removal as in deleteProfile, so the updated name and avatar
                        // are not read back stale.
                        mainViewModel.me.value?.me?.myUser?.let {
                            GraphQL.instance.client.apolloStore.remove(CacheKey(
                                TvLoftCacheKey.getKey(TvLoftCacheKey.USER, it.id)), true)
                        }

                        mainViewModel.retrieveMe()
                        // When the edited profile is the active one, it is also refetched on its
                        // own, so screens showing it get the new values.
                        if (it.id == UserDataManager.instance.getProfileId())
                            mainViewModel.retrieveProfile(it.id)
                        dismissAllowingStateLoss()
                    }
                } ?: run {
                    val response = GraphQL.instance.client.mutation(CreateProfileMutation(CreateProfileInput(name, currentAvatar))).execute()
                    if (response.data?.createProfile?.myProfile == null) {
                        Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
                    } else {
                        // Creation reuses the same success message as an update.
                        Toast.makeText(context, R.string.PROFILE_UPDATED, Toast.LENGTH_SHORT).show()

                        mainViewModel.me.value?.me?.myUser?.let {
                            GraphQL.instance.client.apolloStore.remove(CacheKey(
                                TvLoftCacheKey.getKey(TvLoftCacheKey.USER, it.id)), true)
                        }

                        mainViewModel.retrieveMe()
                        dismissAllowingStateLoss()
                    }
                }
            } catch (e: ApolloException) {
                Toast.makeText(context, R.string.GENERIC_ERROR, Toast.LENGTH_SHORT).show()
            }
            // Runs after success, failure and a caught error alike, unlike deleteProfile, which
            // restores these only on failure; on success the sheet is already being dismissed.
            binding.loader.visibility = View.GONE
            isCancelable = true

        }
    }

}
