/*
 * Shows profile cells in a RecyclerView, each bound from a ProfileItem whose null profile marks an
 * add-new cell. Each holder gets one click listener that reads the bound item back from the
 * container's tag and passes it to the ProfileCellInterface. Binding reads the current profile id
 * from UserDataManager to pick icons, and stores one when none is set yet.
 */
package it.alvelix.loft.ui.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellProfileBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.manager.UserDataManager

internal class ProfilesRecyclerAdapter(
    private var profileCellInterface: ProfileCellInterface,
    private var items: List<ProfileItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val profileCell = ProfileCell(binding)
        // Attached once per holder, this listener uses the tag set during binding to learn which
        // item the recycled cell shows now, and it ignores a tag that is still null.
        profileCell.binding.profileContainer.setOnClickListener {
            (it.tag as ProfileItem?)?.let { item ->
                profileCellInterface.profileClick(item)
            }
        }
        return profileCell
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProfileCell).binding.profileContainer.tag = items[position]
        val profile = items[position].profile
        // A null profile means the add cell; INVISIBLE rather than GONE keeps the icon's space in
        // the layout.
        if (profile != null) {
            holder.binding.addIcon.visibility = View.GONE
            holder.binding.profileIcon.visibility = View.VISIBLE
            holder.binding.profileName.text = profile.name ?: ""

            // The avatar resource gets true only when the stored current id equals this profile's
            // id, and false for every other profile.
            if (profile.id == UserDataManager.instance.getProfileId()) {
                holder.binding.profileIcon.setImageResource(TvLoftData.resource(profile.avatar, true))
            } else {
                holder.binding.profileIcon.setImageResource(TvLoftData.resource(profile.avatar, false))
            }

            // Only SELECT cells drop the foreground; every other type draws the edit overlay over
            // the avatar.
            if (items[position].type == ProfileCellType.SELECT) {
                holder.binding.profileIcon.foreground = null
            } else {
                holder.binding.profileIcon.foreground = ContextCompat.getDrawable(holder.binding.container.context, R.drawable.profile_edit_overlay)
            }

            // Select this profile when none is selected yet
            if (UserDataManager.instance.getProfileId() == null) {
                // Because this runs during binding, the first profile bound becomes current, yet
                // its icon was already chosen with false, since the stored id was still null at
                // the comparison above.
                UserDataManager.instance.setProfileId(profile.id)
            }
        } else {
            holder.binding.addIcon.visibility = View.VISIBLE
            holder.binding.profileIcon.visibility = View.INVISIBLE
            holder.binding.profileName.text = holder.binding.container.context.getString(R.string.PROFILES_NEW)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Swaps the list that getItemCount and onBindViewHolder read from.
     */
    fun updateData(items: List<ProfileItem>) {
        this.items = items
    }
}
