/*
 * Shows one card of the ranked carousel and reports clicks and focus on it. initUI wires the
 * listeners, the rank font and outline clipping once per holder. initData then fills the card from
 * whichever source the item holds, checking tvPresentable first and presentable second. The bound
 * item is stored as the image container's tag and the listeners read it back, so a placeholder
 * card with a null tag triggers no callback. Items with neither source show a loading skeleton
 * instead of an image.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.view.ViewOutlineProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselRankedItemBinding
import it.alvelix.loft.type.ContentVisibilityEnum
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

class CarouselRankedTvViewItem(
    val binding: ViewTvCarouselRankedItemBinding,
    val carouselItemInterface: CarouselTvItemInterface
) : RecyclerView.ViewHolder(binding.root) {
    fun initUI() {
        binding.imageContainer.setOnClickListener {
            val item = it.tag as? CarouselTvItem
            item?.let {
                carouselItemInterface.carouselItemSelected(it)
            }
        }

        // Only gaining focus is reported; losing focus is ignored.
        binding.imageContainer.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val item = v?.tag as CarouselTvItem?
                item?.let {
                    carouselItemInterface.carouselItemFocused(it)
               }
            }
        }


        // SET FONT
        binding.rank.apply {
            val typeface = ResourcesCompat.getFont(this.context, R.font.montserrat_rank_ext)
            // The non-null assertion throws if getFont returns null for the rank font.
            setTypeface(typeface!!)
        }
        // Clipping to the background outline makes the image follow the shape of the container's
        // background.
        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true
    }

    fun initData(item: CarouselTvItem, rank: Int) {
        if (item.tvPresentable != null) {
            // PAID shows the image tag, GRATIS shows the text tag, and any other value hides the
            // whole tag.
            when(item.tvPresentable.content_visibility) {
                ContentVisibilityEnum.PAID -> {
                    binding.tagImage.isVisible = true
                    binding.tagText.isVisible = false
                    binding.tag.isVisible = true
                }

                ContentVisibilityEnum.GRATIS -> {
                    binding.tagImage.isVisible = false
                    binding.tagText.isVisible = true
                    binding.tag.isVisible = true
                }

                else -> {
                    binding.tagImage.isVisible = false
                    binding.tag.isVisible = false
                }
            }
            binding.rank.text = rank.toString()
            binding.imageContainer.tag = item
            // Holders are reused, so this clears a skeleton left on the card by an earlier
            // placeholder bind.
            binding.imageContainer.hideSkeleton()

            Glide
                .with(itemView.context)
                .load(item.tvPresentable.asset_horizontal)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)
        } else if (item.presentable != null) {
            // Unlike the branch above, any other visibility value here hides only the tag image,
            // and the rank text is not set in this branch.
            when(item.presentable.content_visibility) {
                ContentVisibilityEnum.PAID -> {
                    binding.tagImage.isVisible = true
                    binding.tagText.isVisible = false
                    binding.tag.isVisible = true
                }

                ContentVisibilityEnum.GRATIS -> {
                    binding.tagImage.isVisible = false
                    binding.tagText.isVisible = true
                    binding.tag.isVisible = true
                }

                else -> {
                    binding.tagImage.isVisible = false
                }
            }

            binding.imageContainer.tag = item
            binding.imageContainer.hideSkeleton()

            Glide
                .with(itemView.context)
                .load(item.presentable.asset_tv_horizontal)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)
        } else {
            // With the tag cleared, the click and focus listeners skip this placeholder card.
            binding.tag.isVisible = false
            binding.imageContainer.tag = null
            binding.imageContainer.apply {
                loadSkeleton()
            }
        }
    }
}
