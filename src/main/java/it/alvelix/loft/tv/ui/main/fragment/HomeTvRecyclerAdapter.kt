/*
 * Builds a list of carousel rows from HomeTvCell entries. getItemViewType returns the cell's
 * HomeTvCellType ordinal. onCreateViewHolder maps that ordinal to CarouselTvView,
 * CarouselKeepWatchingTvView or CarouselRankedTvView, all inflated from ViewTvCarouselBinding and
 * given viewWidth. onBindViewHolder then casts both the holder and the cell data back by the same
 * ordinal. Horizontal and ranked rows share carouselItemInterface, while keep-watching rows use
 * their own interface.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.ViewTvCarouselBinding
import it.alvelix.loft.fragment.MyTvCarousel
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.tv.ui.view.carousel.CarouselKeepWatchingTvItemInterface
import it.alvelix.loft.tv.ui.view.carousel.CarouselKeepWatchingTvView
import it.alvelix.loft.tv.ui.view.carousel.CarouselRankedTvView
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvView

internal class HomeTvRecyclerAdapter(
    val carouselItemInterface: CarouselTvItemInterface,
    val carouselKeepWatchingItemInterface: CarouselKeepWatchingTvItemInterface,
    private val viewWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by updateData, which keeps the caller's list itself.
     */
    private var items = mutableListOf<HomeTvCell>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each branch assigns exactly once. A viewType outside the three ordinals leaves null, and
        // the !! below throws NullPointerException.
        val carouselViewHolder: RecyclerView.ViewHolder?
        when (viewType) {
            HomeTvCellType.CAROUSEL_HORIZONTAL.ordinal -> {
                val itemBinding = ViewTvCarouselBinding.inflate(layoutInflater, parent, false)
                carouselViewHolder = CarouselTvView(itemBinding, carouselItemInterface, viewWidth)
            }
            HomeTvCellType.KEEP_WATCHING.ordinal -> {
                val itemBinding = ViewTvCarouselBinding.inflate(layoutInflater, parent, false)
                carouselViewHolder = CarouselKeepWatchingTvView(itemBinding, carouselKeepWatchingItemInterface, viewWidth)
            }
            HomeTvCellType.RANKED.ordinal -> {
                val itemBinding = ViewTvCarouselBinding.inflate(layoutInflater, parent, false)
                carouselViewHolder = CarouselRankedTvView(itemBinding, carouselItemInterface, viewWidth)
            }
            else -> {
                carouselViewHolder = null
            }
        }

        return carouselViewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so each cast below matches the holder created
        // for the same ordinal.
        val viewType = getItemViewType(position)

        when {
            viewType == HomeTvCellType.CAROUSEL_HORIZONTAL.ordinal -> {
                val carouselViewHolderWithContent = holder as CarouselTvView
                // Null data passes through as a null MyTvCarousel. Data of another type throws
                // ClassCastException.
                carouselViewHolderWithContent.initData(this.items[position].data as MyTvCarousel?)
            }
            viewType == HomeTvCellType.KEEP_WATCHING.ordinal -> {
                val carouselViewHolderWithContent = holder as CarouselKeepWatchingTvView
                // Keep-watching cells must carry non-null data. The cast checks only that the data
                // is a List, since the element type is erased at runtime.
                carouselViewHolderWithContent.initData(this.items[position].data!! as List<MyWatch>)
            }
            viewType == HomeTvCellType.RANKED.ordinal -> {
                val carouselViewHolderWithContent = holder as CarouselRankedTvView
                carouselViewHolderWithContent.initData(this.items[position].data as MyTvCarousel?)
            }
        }
    }

    fun test() {

    }

    /**
     * View types follow declaration order in HomeTvCellType. Creation and binding compare against
     * the same ordinals, so they stay consistent if that order changes.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun updateData(items: MutableList<HomeTvCell>) {
        this.items = items
    }
}
