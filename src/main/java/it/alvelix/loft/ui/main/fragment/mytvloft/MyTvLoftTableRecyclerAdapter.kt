/*
 * Feeds a RecyclerView with CarouselItem entries shown as CarouselViewItem holders. Each holder is
 * inflated, initialised and given the vertical image ratio once in onCreateViewHolder.
 * onBindViewHolder then fills it from the items list, always as CarouselViewType.VERTICAL, and
 * updateData swaps that list.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.ViewCarouselItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.CarouselViewItem
import it.alvelix.loft.util.view.CarouselViewType

class MyTvLoftTableRecyclerAdapter(
    private val carouselItemInterface: CarouselItemInterface,
    private var items: List<CarouselItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val item =
			CarouselViewItem(ViewCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), carouselItemInterface)
		item.initUI()

		// Force the vertical aspect ratio on the image container
		item.let {
			// Cloning copies the container's current constraints, so applying the set back changes
			// only the image container's ratio.
			ConstraintSet().let { constraintSet ->
				constraintSet.clone(it.binding.container)
				constraintSet.setDimensionRatio(it.binding.imageContainer.id, TvLoftData.RATIO_VERTICAL)
				constraintSet.applyTo(it.binding.container)
			}
		}

		return item
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as CarouselViewItem).initData(CarouselViewType.VERTICAL, items[position])
	}


	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * Only swaps the list reference and tells the RecyclerView nothing, so a notify call must
	 * follow before the new items show.
	 */
	fun updateData(items: List<CarouselItem>) {
		this.items = items
	}

}
