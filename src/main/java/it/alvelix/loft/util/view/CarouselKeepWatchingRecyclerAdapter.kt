/*
 * Feeds MyWatch entries into a horizontal list of CarouselKeepWatchingViewItem holders. Each
 * holder is built once, gets its click wiring from initUI, and is sized from viewWidth so that a
 * fixed share of cards fits across the row. Binding then only hands the entry at that position to
 * initData. updateData swaps in the list without notifying, so callers must call
 * notifyDataSetChanged afterwards, as CarouselKeepWatchingView does.
 */
package it.alvelix.loft.util.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewCarouselKeepWatchingItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.fragment.MyWatch

internal class CarouselKeepWatchingRecyclerAdapter(
    val carouselItemInterface: CarouselKeepWatchItemInterface,
    val viewWidth: Int,
    private var items: List<MyWatch>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCarouselKeepWatchingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = CarouselKeepWatchingViewItem(binding, carouselItemInterface)
        item.initUI()

        with(ConstraintSet()) {
            clone(item.binding.container)
            val lp = item.binding.container.layoutParams
            // Example: viewWidth 1080 on a phone gives 1080 / 2.2 = 490 px per card after
            // truncation, while 2000 on a tablet gives 2000 / 4.8 = 416 px.
            val divider = if (item.binding.container.resources.isTablet) 4.8 else 2.2
            lp.width = (viewWidth / divider).toInt()
            setDimensionRatio(item.binding.imageContainer.id, TvLoftData.RATIO_HORIZONTAL)
            applyTo(item.binding.container)
            item.binding.container.layoutParams = lp
        }

        return item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as CarouselKeepWatchingViewItem
        val i = items[position]
        item.initData(i)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(items: List<MyWatch>) {
        this.items = items
    }
}
