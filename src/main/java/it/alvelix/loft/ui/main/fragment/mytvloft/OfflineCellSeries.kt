/*
 * Holder for one offline series row, built from the downloaded episodes of that series. initData
 * stores the series id as the container's tag, and the listeners set in init read it back, so taps
 * before the first bind find null and do nothing. Editing mode disables the container and swaps
 * the open mark for the delete button.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellOfflineSeriesBinding
import it.alvelix.loft.download.DownloadVideoItem

class OfflineCellSeries(val binding: CellOfflineSeriesBinding, val listener: OfflineCellListener)
	: RecyclerView.ViewHolder(binding.root) {

	init {
		binding.container.setOnClickListener {
			val seriesId = it.tag as String?
			if (seriesId != null)
				listener.openSeries(seriesId)
		}
		binding.actionDelete.setOnClickListener {
			val seriesId = binding.container.tag as String?
			if (seriesId != null)
				listener.delete(seriesId)
		}
	}

	fun initData(items: MutableList<DownloadVideoItem>, isEditing: Boolean) {
		// Expects a non-empty list, since the first episode supplies id, title and image for the
		// whole row.
		val descriptor = items[0]
		binding.container.tag = descriptor.seriesId
		binding.title.text = descriptor.seriesTitle ?: ""
		val episodesCount = items.size
		// A count of 1 picks OFFLINE_EPISODE, while 3 gives "3" plus OFFLINE_EPISODES.
		binding.episode.text = "${episodesCount} ${binding.episode.context.getString(if (episodesCount == 1)
			R.string.OFFLINE_EPISODE
		else
			R.string.OFFLINE_EPISODES)}"
		Glide.with(itemView.context).load(descriptor.seriesImage).placeholder(R.drawable.placeholder_vertical).into(binding.image)

		if (isEditing) {
			binding.container.isEnabled = false
			binding.actionDelete.visibility = View.VISIBLE
			binding.open.visibility = View.GONE
		} else {
			binding.container.isEnabled = true
			binding.actionDelete.visibility = View.GONE
			binding.open.visibility = View.VISIBLE
		}
	}
}
