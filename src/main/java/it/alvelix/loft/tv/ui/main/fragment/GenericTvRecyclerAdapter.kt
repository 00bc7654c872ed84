/*
 * Fills a RecyclerView, laid out by StaggeredGridLayoutManager, with a grid of CarouselTvViewItem
 * cards, one per MyPresentable, which report back through the shared CarouselTvItemInterface. Each
 * holder gets its horizontal image ratio once, when it is created. Binding sets the card's data
 * and its left-focus target.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvViewItem

internal class GenericTvRecyclerAdapter(
    private val carouselInterface: CarouselTvItemInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are allowed; they reach CarouselTvItem as a null presentable.
     */
    private var items: List<MyPresentable?> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ViewTvCarouselItemBinding.inflate(layoutInflater, parent, false)
        val viewHolder = CarouselTvViewItem(binding, carouselInterface)
        viewHolder.initUI()
        // Clone copies the container's current constraints, so applyTo changes only the image
        // ratio and keeps the layout's other constraints. Doing this at creation means recycled
        // holders keep the ratio without being set again.
        val set = ConstraintSet()
        set.clone(viewHolder.binding.container)
        set.setDimensionRatio(viewHolder.binding.imageContainer.id, TvLoftData.RATIO_HORIZONTAL)
        set.applyTo(viewHolder.binding.container)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires a StaggeredGridLayoutManager and otherwise throws ClassCastException.
        // Resetting isFullSpan on every bind keeps each card in one column.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = false

        val viewHolder = holder as CarouselTvViewItem
        // The first item of each row of four hands left focus to the menu
        if (position % 4 == 0) {
            // Positions 0, 4 and 8 take this branch. Position 5 gives 5 % 4 = 1 and goes to the
            // else branch.
            viewHolder.initData(CarouselTvItem(presentable = this.items[position]))
            viewHolder.binding.imageContainer.nextFocusLeftId = R.id.menu_open
        } else {
            viewHolder.initData(CarouselTvItem(presentable = this.items[position]))
            // Reset to NO_ID (no explicit target) because holders are recycled: one bound at a row
            // start would otherwise keep sending left focus to the menu.
            viewHolder.binding.imageContainer.nextFocusLeftId = View.NO_ID
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Stores the given list itself, without copying it and without notifying observers.
     */
    fun updateData(items: List<MyPresentable?>) {
        this.items = items
    }
}
