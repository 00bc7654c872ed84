/*
 * Feeds a staggered-grid search screen with two kinds of cells: text headers and horizontal
 * carousel cards. Each position's view type is the ordinal of its cell's type. onCreateViewHolder
 * and onBindViewHolder branch on the same value that getItemViewType returns. Headers fill a whole
 * row and cards take one column, and card holders also steer D-pad focus toward the menu button.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTextItemBinding
import it.alvelix.loft.databinding.ViewTvCarouselItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvViewItem
import it.alvelix.loft.util.view.TextItemView

internal class SearchTvRecyclerAdapter(private val carouselInterface: CarouselTvItemInterface): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<SearchTvCell> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            SearchTvCellType.TITLE.ordinal -> {
                TextItemView(ViewTextItemBinding.inflate(inflater, parent, false))
            }
            SearchTvCellType.ITEM.ordinal -> {
                // Each card holder is fully set up here, including initUI and its image ratio,
                // once per created holder, so binding only has to fill in data.
                val item = CarouselTvViewItem(ViewTvCarouselItemBinding.inflate(inflater, parent, false), carouselInterface).apply {
                    initUI()
                    // The ratio is changed by cloning the container's current constraints, editing
                    // only the image container's ratio and applying them back, so the rest of the
                    // inflated layout is kept.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.container)
                    constraintSet.setDimensionRatio(binding.imageContainer.id, TvLoftData.RATIO_HORIZONTAL)
                    constraintSet.applyTo(binding.container)
                }
                item
            }

            else -> null
        }!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            // The cast needs the list to use a StaggeredGridLayoutManager; a title cell stretches
            // across every column.
            SearchTvCellType.TITLE.ordinal -> {
                (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                (holder as TextItemView).initData(items[position].data as String)
            }
            SearchTvCellType.ITEM.ordinal -> {
                (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = false
                // Positions 1, 5, 9 give (position - 1) % 4 == 0; others reset to NO_ID so recycled
                // views drop the menu link.
                with(holder as CarouselTvViewItem) {
                    // The cell data is cast to MyPresentable? and wrapped in a new CarouselTvItem
                    // on every bind. For position 0, (0 - 1) % 4 is -1 in Kotlin, so it gets
                    // NO_ID.
                    initData(CarouselTvItem(presentable = items[position].data as MyPresentable?))
                    // Items at positions 1, 5, 9, ... move focus left to the menu button
                    if ((position - 1) % 4 == 0) binding.imageContainer.nextFocusLeftId = R.id.menu_open
                    else binding.imageContainer.nextFocusLeftId = View.NO_ID
                }
            }
        }
    }

    /**
     * Returns the enum ordinal, which is the same value both when blocks compare against.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only replaces the list reference and makes no notify call here, so the caller has to trigger
     * the redraw.
     */
    fun updateData(items: List<SearchTvCell>) {
        this.items = items
    }
}
