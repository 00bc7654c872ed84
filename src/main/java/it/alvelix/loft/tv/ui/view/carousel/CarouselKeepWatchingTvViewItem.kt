/*
 * Holder for one keep-watching card. initUI wires the click and focus listeners and rounds the
 * image by clipping it to its background outline. initData stores the item in the image
 * container's tag, which both listeners read back, then fills in the title, progress bar and
 * image.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselKeepWatchingItemBinding
import it.alvelix.loft.fragment.MyWatch
import koleton.api.hideSkeleton

class CarouselKeepWatchingTvViewItem(
    val binding: ViewTvCarouselKeepWatchingItemBinding,
    val carouselItemInterface: CarouselKeepWatchingTvItemInterface


) : RecyclerView.ViewHolder(binding.root) {

    fun initUI() {
        binding.imageContainer.setOnClickListener {

            (it.tag as? MyWatch)?.let { item ->
                carouselItemInterface.carouselKeepWatchingItemSelected(item)
            }

        }

        binding.imageContainer.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                (view?.tag as MyWatch?)?.let { item ->
                    carouselItemInterface.carouselKeepWatchingItemFocused(item)
                }
            }
        }

        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true

    }

    fun initData(
        item: MyWatch

    ) {
        binding.imageContainer.tag = item
        binding.imageContainer.hideSkeleton()

        binding.info.text = item.show?.myPresentablePlayable?.title


        // Progress bar width is proportional to the watched percentage
        binding.imageContainer.post {
            val baseLayout = binding.percentage.layoutParams
            // The work is posted so that percentageBar has been laid out; read any earlier, its
            // width could still be 0.
            val parentWidth = binding.percentageBar.width
            item.percentage?.let {
                // With a 300 px bar and 40, this gives 120 px. A null percentage empties the bar.
                baseLayout.width = (parentWidth * it.toInt()) / 100
            } ?: run {
                baseLayout.width = 0
            }
            binding.percentage.layoutParams = baseLayout
        }

        // Glide shows the placeholder until the horizontal asset has loaded.
        Glide.with(itemView.context)
            .load(item.show?.myPresentablePlayable?.asset_horizontal_tv)
            .placeholder(R.drawable.placeholder_horizontal)
            .into(binding.image)


    }
}
