/*
 * Holder for one downloaded video row. initData stores the whole DownloadVideoItem as the
 * container's tag, which the play and delete listeners set in init read back, ignoring taps while
 * it is null. In editing mode the container is disabled, so only the delete button reacts, and the
 * downloaded mark is hidden.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellOfflineShowBinding
import it.alvelix.loft.download.DownloadVideoItem

class OfflineCellShow(val binding: CellOfflineShowBinding, val listener: OfflineCellListener)
	: RecyclerView.ViewHolder(binding.root) {

	init {
		binding.container.setOnClickListener {
			val item = it.tag as DownloadVideoItem?
			if (item != null)
				listener.playVideo(item)
		}
		binding.actionDelete.setOnClickListener {
			val item = binding.container.tag as DownloadVideoItem?
			if (item != null)
				listener.delete(item)
		}
	}

	fun initData(item: DownloadVideoItem, isEditing: Boolean) {
		// Rebinding replaces the tag, so a recycled holder acts on the video it now shows.
		binding.container.tag = item
		binding.title.text = item.title
		binding.duration.text = item.humanDuration
		Glide.with(itemView.context).load(item.image).placeholder(R.drawable.placeholder_vertical).into(binding.image)

		if (isEditing) {
			binding.container.isEnabled = false
			binding.actionDelete.visibility = View.VISIBLE
			binding.downloaded.visibility = View.GONE
		} else {
			binding.container.isEnabled = true
			binding.actionDelete.visibility = View.GONE
			binding.downloaded.visibility = View.VISIBLE
		}
	}
}
