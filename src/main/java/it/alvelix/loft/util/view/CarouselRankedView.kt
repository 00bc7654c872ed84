/*
 * Hosts the ranked carousel row and fills CarouselRankedRecyclerAdapter from a MyCarousel. Each
 * initData call rebuilds the item list, and every present carousel entry becomes a
 * presentable-only CarouselItem. When there is no carousel or no carousables list, four empty
 * items stand in and the title is hidden.
 */
package it.alvelix.loft.util.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewCarouselBinding
import it.alvelix.loft.fragment.MyCarousel

class CarouselRankedView(
    val binding: ViewCarouselBinding,
    private val viewWidth: Int,
    val carouselItemInterface: CarouselItemInterface?
) : RecyclerView.ViewHolder(binding.root) {

    var items: MutableList<CarouselItem> = mutableListOf()

    init {
        with(binding.rv) {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = CarouselRankedRecyclerAdapter(carouselItemInterface, viewWidth, items)
        }
    }

    fun initData(carousel: MyCarousel?) {
        items = mutableListOf()

        var placeholder = true

        if (carousel != null) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = carousel.title

            carousel.carousables?.let { carousables ->
                carousables.forEachIndexed { _, carouselItem ->
                    carouselItem?.myPresentable?.let {
                        items.add(CarouselItem(presentable = it))
                    }
                }
                // A non-null but empty carousables list still clears the flag, which leaves a
                // visible title over zero cards.
                placeholder = false
            }
        }

        // Empty items shown while no carousel content is available
        if (placeholder) {
            binding.title.visibility = View.GONE
            items.add(CarouselItem())
            items.add(CarouselItem())
            items.add(CarouselItem())
            items.add(CarouselItem())
        }

        (binding.rv.adapter as CarouselRankedRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }
}
