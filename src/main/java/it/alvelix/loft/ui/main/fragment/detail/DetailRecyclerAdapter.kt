/*
 * Turns a list of DetailCell entries into RecyclerView rows for the detail screen, using each
 * entry's type ordinal as the view type. onCreateViewHolder picks a binding and holder class for
 * that type and hands it the matching listener from the constructor. onBindViewHolder then reads
 * the same entry and casts its data to the type that holder expects. Content arrives through
 * updateData or the public items property.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.R
import it.alvelix.loft.databinding.CellDetailEpisodeBinding
import it.alvelix.loft.databinding.CellDetailEpisodeDividerBinding
import it.alvelix.loft.databinding.CellDetailHeaderBinding
import it.alvelix.loft.databinding.CellDetailHeaderEpisodeBinding
import it.alvelix.loft.databinding.ViewCarouselBinding
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.CarouselView
import it.alvelix.loft.util.view.CarouselViewType

/**
 * The carousel listeners are kept apart so EXTRA and SIMILAR rows report clicks to different
 * handlers even though they share one holder class, and viewWidth is only passed on to the
 * carousels.
 */
internal class DetailRecyclerAdapter(private val detailInterface: DetailInterface,
                            private val carouselSimilarItemInterface: CarouselItemInterface,
                            private val carouselExtraItemInterface: CarouselItemInterface,
                            private val seasonSelectedListener: AdapterView.OnItemSelectedListener,
                            private val detailEpisodeCellListener: DetailEpisodeCellListener,
                            private val viewWidth: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned here or through updateData.
     */
    var items: List<DetailCell> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null

        val inflater = LayoutInflater.from(parent.context)
        // The comparisons use the same ordinal that getItemViewType returns, so the two stay in
        // step whatever order DetailCellType declares its entries in.
        if (viewType == DetailCellType.HEADER.ordinal) {
            val binding = CellDetailHeaderBinding.inflate(inflater, parent, false)
            holder = DetailHeaderCell(binding, this.detailInterface)
        } else if (viewType == DetailCellType.EXTRA.ordinal) {
            val binding = ViewCarouselBinding.inflate(inflater, parent, false)
            holder = CarouselView(binding, this.viewWidth, carouselExtraItemInterface)
        } else if (viewType == DetailCellType.SIMILAR.ordinal) {
            // Same carousel layout as EXTRA; only the item interface given to the holder differs.
            val binding = ViewCarouselBinding.inflate(inflater, parent, false)
            holder = CarouselView(binding, this.viewWidth, carouselSimilarItemInterface)
        } else if (viewType == DetailCellType.EPISODES_HEADER.ordinal) {
            val binding = CellDetailHeaderEpisodeBinding.inflate(inflater, parent, false)
            holder = DetailHeaderEpisodeCell(binding, this.seasonSelectedListener)
        } else if (viewType == DetailCellType.EPISODE.ordinal) {
            val binding = CellDetailEpisodeBinding.inflate(inflater, parent, false)
            holder = DetailEpisodeCell(binding, this.detailEpisodeCellListener)
        } else if (viewType == DetailCellType.EPISODE_DIVIDER.ordinal) {
            val binding = CellDetailEpisodeDividerBinding.inflate(inflater, parent, false)
            holder = DetailEpisodeDividerCell(binding)
        }

        // A view type that matches none of the six branches leaves holder null, and this throws a
        // NullPointerException.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is looked up again from items rather than read from the holder, so it must
        // match the entry the holder was created for.
        val viewType = getItemViewType(position)

        if (viewType == DetailCellType.HEADER.ordinal) {
            val headerCell = holder as DetailHeaderCell
            // Only the header cast allows null data; the other branches need non-null data of the
            // exact class or the cast throws.
            headerCell.initData(items[position].data as DetailCellData?)
        } else if (viewType == DetailCellType.EXTRA.ordinal) {
            val carouselView = holder as CarouselView
            // Extra items are playable and use initDataPlayable. Similar items below use initData with
            // plain presentables.
            carouselView.initDataPlayable(CarouselViewType.HORIZONTAL, holder.binding.container.context.getString(R.string.DETAIL_EXTRA), items[position].data as List<MyPresentablePlayable>)
        } else if (viewType == DetailCellType.SIMILAR.ordinal) {
            val carouselView = holder as CarouselView
            // The List casts check only the list itself, not its elements, so a wrong element type
            // fails later inside CarouselView. EPISODE_DIVIDER has no branch below and is never
            // bound with data.
            carouselView.initData(CarouselViewType.VERTICAL, holder.binding.container.context.getString(R.string.DETAIL_SIMILAR), items[position].data as List<MyPresentable>)
        } else if (viewType == DetailCellType.EPISODES_HEADER.ordinal) {
            val episodeCell = holder as DetailHeaderEpisodeCell
            episodeCell.initData(items[position].data as DetailHeaderEpisodeData)
        } else if (viewType == DetailCellType.EPISODE.ordinal) {
            val detailEpisodeCell = holder as DetailEpisodeCell
            detailEpisodeCell.initData(items[position].data as DetailEpisodeCellData)
        }
    }

    /**
     * For example, an entry whose type is the first DetailCellType constant gives view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return this.items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Swaps the list reference only; the adapter sends no change notification itself, so rows
     * redraw only when a notify call follows.
     */
    fun updateData(items: List<DetailCell>) {
        this.items = items
    }

}
