/*
 * Binds one keep-watching card: initUI sets up the click and the rounded clipping once per holder,
 * and initData fills the card for each bound entry. The entry is stored in the image container's
 * tag, so the click listener reports whichever entry was bound last.
 */
package it.alvelix.loft.util.view

import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewCarouselKeepWatchingItemBinding
import it.alvelix.loft.fragment.MyWatch

import koleton.api.hideSkeleton

class CarouselKeepWatchingViewItem(
    val binding: ViewCarouselKeepWatchingItemBinding,
    val carouselItemInterface: CarouselKeepWatchItemInterface
) : RecyclerView.ViewHolder(binding.root) {

    fun initUI() {
        binding.imageContainer.setOnClickListener {
            // A container with no MyWatch tag, such as one not yet bound, ignores the tap.
            val tag = it.tag as? MyWatch? ?: return@setOnClickListener
            carouselItemInterface.carouselKeepWatchItemClick(tag)
        }
        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true
    }

    fun initData(watch: MyWatch) {
        binding.imageContainer.tag = watch
        binding.imageContainer.hideSkeleton()

        // Progress bar width follows the watched percentage once the container is measured
        binding.imageContainer.post {
            with(binding.percentage.layoutParams) {
                // Integer math with the multiplication first: a 400 px container at 25 percent
                // gives 100 px, 399 px at 33 percent gives 131 px, and a null percentage gives 0.
                width = binding.imageContainer.width * (watch.percentage ?: 0) / 100
                binding.percentage.layoutParams = this
            }
        }

        Glide.with(itemView.context).load(watch.show?.myPresentablePlayable?.asset_horizontal).placeholder(R.drawable.placeholder_horizontal).into(binding.image)
    }
}
