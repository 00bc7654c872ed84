/*
 * Shows a list of notifications in a RecyclerView, where a null entry stands for a cell that is
 * still loading and is drawn as skeletons. Each cell's click listener is set once, when the holder
 * is made. It reads the bound notification from the container's tag, which onBindViewHolder sets
 * on every bind, so clicks follow the holder as it is reused. A null tag makes the click do
 * nothing. The list can be swapped through updateData, which does not redraw anything by itself.
 */
package it.alvelix.loft.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellNotificationBinding
import it.alvelix.loft.fragment.MyNotification

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

internal class NotificationRecyclerAdapter(
    private var notificationItemInterface: NotificationItemInterface,
    private var items: List<MyNotification?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val notificationCellItem = NotificationCellItem(CellNotificationBinding.inflate(inflater, parent, false))
        notificationCellItem.binding.container.setOnClickListener { v ->
            val notification = v.tag as MyNotification?
            if (notification != null) {
                notificationItemInterface.openNotification(notification)
            }
        }
        return notificationCellItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notificationCellItem = holder as NotificationCellItem

        val item = items[position]

        // loading
        if (item == null) {
            // Clearing the tag makes clicks on a loading cell do nothing and drops any item left
            // over from an earlier bind of this reused holder.
            notificationCellItem.binding.container.tag = null
            notificationCellItem.binding.image.loadSkeleton()
            notificationCellItem.binding.date.loadSkeleton()
            notificationCellItem.binding.title.loadSkeleton()
            notificationCellItem.binding.description.loadSkeleton()
        }
        // loaded
        else {
            notificationCellItem.binding.container.tag = item
            // Skeletons are hidden before the real content is set, because a reused holder may
            // still show them from a loading bind.
            notificationCellItem.binding.image.hideSkeleton()
            notificationCellItem.binding.date.hideSkeleton()
            notificationCellItem.binding.title.hideSkeleton()
            notificationCellItem.binding.description.hideSkeleton()
            Glide.with(notificationCellItem.binding.image.context).load(item.image).placeholder(R.drawable.placeholder_square).into(notificationCellItem.binding.image)
            notificationCellItem.binding.title.text = item.title ?: ""
            notificationCellItem.binding.description.text = item.body ?: ""
            try {
                val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.ITALIAN)
                // sent_at is taken as seconds and scaled to milliseconds. A missing value gives 0,
                // the epoch itself, and 86400 gives 86,400,000 ms, one day after it.
                val date = Date((item.sent_at?.toInt() ?: 0) * 1000.toLong())
                notificationCellItem.binding.date.text = sdf.format(date)
            } catch (e: Exception) {
                // Any failure while converting or formatting leaves the date blank instead of
                // breaking the bind.
                notificationCellItem.binding.date.text = ""
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(items: List<MyNotification?>) {
        // Only the reference changes, so the caller must notify the adapter for the new list to be
        // drawn.
        this.items = items
    }
}
