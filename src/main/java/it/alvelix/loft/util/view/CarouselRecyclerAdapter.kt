/*
 * Builds and binds cards for a plain carousel whose shape depends on type. Horizontal rows use a
 * wider card and the horizontal ratio. Any other type uses a narrower card and the vertical ratio,
 * and tablets get a larger divider in both cases. Binding passes type and the CarouselItem to
 * CarouselViewItem.initData, and updateData swaps the list without notifying.
 */
package it.alvelix.loft.util.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewCarouselItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.extension.isTablet

internal class CarouselRecyclerAdapter(
    val carouselItemInterface: CarouselItemInterface,
    var type: CarouselViewType,
    val viewWidth: Int,
    private var items: List<CarouselItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val item = CarouselViewItem(binding, carouselItemInterface)
        item.initUI()

        with(ConstraintSet()) {
            clone(item.binding.container)
            val lp = item.binding.container.layoutParams
            val resources = item.binding.container.context.resources
            if (type == CarouselViewType.HORIZONTAL) {
                val divider = if (resources.isTablet) 4.8 else 2.2
                lp.width = (viewWidth / divider).toInt()
                setDimensionRatio(item.binding.imageContainer.id, TvLoftData.RATIO_HORIZONTAL)
            } else {
                // Example: viewWidth 1080 on a phone gives 1080 / 3.2 = 337 px, and 2000 on a
                // tablet gives 2000 / 6.2 = 322 px.
                val divider = if (resources.isTablet) 6.2 else 3.2
                lp.width = (viewWidth / divider).toInt()
                setDimensionRatio(item.binding.imageContainer.id, TvLoftData.RATIO_VERTICAL)
            }
            applyTo(item.binding.container)
            // Reassigning the params requests a layout, so the new width takes effect.
            item.binding.container.layoutParams = lp
        }
        return item
    }

    override fun getItemViewType(position: Int): Int {
        // Distinct view types stop RecyclerView from reusing a holder sized for the other shape
        // after type changes.
        return if (type == CarouselViewType.HORIZONTAL) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as CarouselViewItem
        val i = items[position]
        item.initData(type, i)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(items: List<CarouselItem>) {
        this.items = items
    }
}
