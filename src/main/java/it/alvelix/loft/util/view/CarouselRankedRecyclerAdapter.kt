/*
 * Sizes and binds cards for the ranked carousel, where each card receives its list position along
 * with its item. Holders are sized once in onCreateViewHolder from viewWidth, and the rank text
 * size and the image's negative left margin both scale with the same card width. Binding passes
 * the position and the CarouselItem to initData. updateData only swaps the list, so a
 * notifyDataSetChanged must follow.
 */
package it.alvelix.loft.util.view

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewCarouselRankedItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.extension.isTablet

internal class CarouselRankedRecyclerAdapter(
    val carouselItemInterface: CarouselItemInterface?,
    val viewWidth: Int,
    private var items: MutableList<CarouselItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCarouselRankedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val item = CarouselViewRankedItem(binding)
        item.initUI()

        with(item.binding.container.context.resources) {
            val divider = if (isTablet) 6.8 else 3.2
            val cardWidth = viewWidth / divider
            // Rank number size scales with the card width
            val referenceWidth = cardWidth / 190 * 300
            item.binding.position.setTextSize(TypedValue.COMPLEX_UNIT_PX, (referenceWidth / 1.4f).toFloat())

            val set = ConstraintSet()
            set.clone(item.binding.container)
            set.constrainWidth(item.binding.imageContainer.id, cardWidth.toInt())
            set.setDimensionRatio(item.binding.imageContainer.id, TvLoftData.RATIO_VERTICAL)
            // Shifts the image left by a fifth of the card width, which is -60 px for a 300 px
            // card.
            set.setMargin(item.binding.imageContainer.id, ConstraintSet.LEFT, -(cardWidth / 5).toInt())
            set.applyTo(item.binding.container)
        }

        item.binding.imageContainer.setOnClickListener {
            val tag = it.tag as? CarouselItem? ?: return@setOnClickListener
            carouselItemInterface?.carouselItemClick(tag)
        }

        return item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as CarouselViewRankedItem
        val i = items[position]
        item.initData(position, i)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(items: MutableList<CarouselItem>) {
        this.items = items
    }
}
