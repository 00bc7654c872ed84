/*
 * Binds ProfileItem values to TV profile cells and forwards cell clicks to a
 * ProfileCellTvInterface. Each cell's container carries the currently bound item in its tag, so
 * the single click listener set at creation always reports the item the cell shows now. updateData
 * only swaps the list, so the caller must call notifyDataSetChanged afterwards, as the profiles
 * fragment does.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellTvProfileBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.ui.main.fragment.ProfileCellType
import it.alvelix.loft.ui.main.fragment.ProfileItem

internal class ProfilesTvRecyclerAdapter(private var profileCellInterface: ProfileCellTvInterface, private var items: List<ProfileItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CellTvProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val cell = ProfileTvCell(binding)
        // Set once per holder. Because the item is read from the tag at click time, a recycled
        // holder reports the item it was last bound to.
        cell.binding.profileContainer.setOnClickListener {
            (it.tag as ProfileItem?)?.let {
                profileCellInterface.profileClick(it)
            }
        }
        return cell
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder as ProfileTvCell
        // Stores the item for the click listener above.
        holder.binding.profileContainer.tag = items[position]
        items[position].profile?.let {
            holder.binding.profileName.text = it.name ?: ""
            // Holders are reused, so a background left by a null-profile binding (see below) has
            // to be cleared here.
            holder.binding.profileIcon.setBackground(null)
            // The avatar is drawn with the flag `true` only for the profile whose id equals the
            // stored profile id.
            if (it.id == UserDataManager.instance.getProfileId()) {
                cell.binding.profileIcon.setImageResource(TvLoftData.resource(it.avatar, true))
            } else {
                cell.binding.profileIcon.setImageResource(TvLoftData.resource(it.avatar, false))
            }
            // SELECT cells have no overlay. Any other type gets the edit overlay as foreground.
            if (items[position].type == ProfileCellType.SELECT) {
                holder.binding.profileIcon.setForeground(null)
            } else {
                holder.binding.profileIcon.setForeground(ContextCompat.getDrawable(cell.binding.container.context, R.drawable.profile_edit_overlay));
            }
        } ?: run {
            holder.binding.profileIcon.setBackground(ContextCompat.getDrawable(cell.binding.container.context, R.drawable.profile_icon_disabled))
            holder.binding.profileIcon.setImageResource(R.drawable.avatar_icon_add);
            holder.binding.profileIcon.setForeground(null)
            holder.binding.profileName.text = holder.binding.container.context.getString(R.string.PROFILES_NEW)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list reference without notifying. RecyclerView shows the new items only after
     * the caller triggers a notify.
     */
    fun updateData(items: List<ProfileItem>) {
        this.items = items
    }
}
