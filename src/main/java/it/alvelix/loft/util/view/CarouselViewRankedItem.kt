/*
 * Binds one ranked carousel cell showing a one-based rank number, the vertical artwork and a
 * GRATIS or PAID badge. It has no click handling of its own, though the bound item is still stored
 * in the image container's tag.
 */
package it.alvelix.loft.util.view

import android.view.View
import android.view.ViewOutlineProvider

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewCarouselRankedItemBinding
import it.alvelix.loft.type.ContentVisibilityEnum

import koleton.api.hideSkeleton

class CarouselViewRankedItem(
    val binding: ViewCarouselRankedItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun initUI() {
        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true
    }

    fun initData(position: Int, item: CarouselItem) {
        // Only presentable items are bound; a playable-only or empty item changes nothing, so the
        // views keep whatever an earlier bind set.
        item.presentable?.let {
            binding.imageContainer.tag = item
            binding.imageContainer.hideSkeleton()

            // Loaded on every bind; the !! throws if the font cannot be resolved.
            binding.position.typeface =
                ResourcesCompat.getFont(
                    binding.position.context,
                    R.font.montserrat_rank_ext
                )!!
            // Position is zero-based, so position 0 shows 1 and position 9 shows 10.
            binding.position.text = (position + 1).toString()

            // Always the vertical asset and placeholder, with no orientation choice.
            Glide.with(itemView.context)
                .load(it.asset_vertical)
                .placeholder(R.drawable.placeholder_vertical)
                .into(binding.image)

            when (it.content_visibility) {
                ContentVisibilityEnum.GRATIS -> {
                    binding.tagImage.visibility = View.GONE

                    binding.tagImage.post {
                    }

                    binding.tagText.visibility = View.VISIBLE
                    binding.tag.visibility = View.VISIBLE
                }

                ContentVisibilityEnum.PAID -> {
                    binding.tagImage.visibility = View.VISIBLE
                    binding.tagText.visibility = View.GONE
                    binding.tag.visibility = View.VISIBLE
                }

                else -> {
                    // tag, tagImage and tagText are all hidden here.
                    binding.tagImage.visibility = View.GONE
                    binding.tagText.visibility = View.GONE
                    binding.tag.visibility = View.GONE
                }
            }

        }
    }

}
