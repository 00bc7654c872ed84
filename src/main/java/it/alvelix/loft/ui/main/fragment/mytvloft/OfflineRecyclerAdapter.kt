/*
 * Lists offline downloads as series rows or single-video rows. getItemViewType turns each cell's
 * type into its ordinal, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * casts the cell's data to the payload that holder expects and passes the shared editing flag.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.CellOfflineSeriesBinding
import it.alvelix.loft.databinding.CellOfflineShowBinding
import it.alvelix.loft.download.DownloadVideoItem

class OfflineRecyclerAdapter(
	private val listener: OfflineCellListener,
	private var items: List<OfflineCell>,
	private var isEditing: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		var item: RecyclerView.ViewHolder? = null
		if (viewType == OfflineCellType.SERIES.ordinal) {
			item = OfflineCellSeries(CellOfflineSeriesBinding.inflate(inflater, parent, false), listener)
		}
		else if (viewType == OfflineCellType.SHOW.ordinal) {
			item = OfflineCellShow(CellOfflineShowBinding.inflate(inflater, parent, false), listener)
		}

		// Only the two OfflineCellType ordinals yield a holder, and any other view type fails
		// here.
		return item!!
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewType = getItemViewType(position)

		// SERIES cells must carry a list of episodes and SHOW cells a single video, or the casts
		// below throw.
		if (viewType == OfflineCellType.SERIES.ordinal) {
			(holder as OfflineCellSeries).initData(items[position].data as MutableList<DownloadVideoItem>, isEditing)
		}
		else if (viewType == OfflineCellType.SHOW.ordinal) {
			(holder as OfflineCellShow).initData(items[position].data as DownloadVideoItem, isEditing)
		}
	}

	override fun getItemViewType(position: Int): Int {
		return items[position].type.ordinal
	}

	override fun getItemCount(): Int {
		return items.size
	}

	fun updateData(items: List<OfflineCell>) {
		this.items = items
	}

	/**
	 * Like updateData, this only stores the flag, and rows show the new mode once they are
	 * rebound.
	 */
	public fun setEditing(on: Boolean) {
		isEditing = on
	}

	public fun isEditing() = isEditing
}
