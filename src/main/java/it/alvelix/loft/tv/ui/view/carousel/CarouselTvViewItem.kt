/*
 * Binds one carousel entry of a RecyclerView to its view, showing an access badge and a horizontal
 * image, or a skeleton when the entry has no content. initUI installs the click and focus
 * listeners, and initData stores the bound item in the image container's tag. The listeners read
 * that tag only when an event fires, so they report whichever item was bound last to the
 * CarouselTvItemInterface.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.view.View
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselItemBinding
import it.alvelix.loft.type.ContentVisibilityEnum

import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

class CarouselTvViewItem(
    val binding: ViewTvCarouselItemBinding,
    val carouselItemInterface: CarouselTvItemInterface
) : RecyclerView.ViewHolder(binding.root) {


    fun initUI() {
        binding.imageContainer.setOnClickListener { view ->
            // Trigger the listener notifying the user that the item has been selected

            (view.tag as? CarouselTvItem)?.let {
                carouselItemInterface.carouselItemSelected(it)
            }
        }

        binding.imageContainer.setOnFocusChangeListener { view, hasFocus ->
            // Trigger the listener notifying the user that the item has been focused
            if (hasFocus) (view?.tag as CarouselTvItem?)?.let {
                carouselItemInterface.carouselItemFocused(it)
            }
        }

        // Clipping to the background's outline makes the loaded image take the container
        // background's shape instead of spilling past its corners.
        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true

    }

    fun initData(item: CarouselTvItem) {
        // tvPresentable takes precedence over presentable when both are set, and each one supplies
        // its image from a differently named field.
        if (item.tvPresentable != null) {
            // GRATIS shows the text badge, PAID shows the image badge, and any other visibility
            // hides the whole tag.
            when (item.tvPresentable!!.content_visibility) {
                ContentVisibilityEnum.GRATIS -> {
                    binding.tagImage.visibility = View.GONE
                    binding.tagText.visibility = View.VISIBLE
                    binding.tag.visibility = View.VISIBLE
                }
                ContentVisibilityEnum.PAID -> {
                    binding.tagImage.visibility = View.VISIBLE
                    binding.tagText.visibility = View.GONE
                    binding.tag.visibility = View.VISIBLE
                }
                else -> {
                    binding.tag.visibility = View.GONE
                }
            }
            binding.imageContainer.tag = item
            // A recycled holder may still show the skeleton from an earlier empty binding, so it
            // is removed before the image loads.
            binding.imageContainer.hideSkeleton()
            // The placeholder drawable is shown until Glide finishes loading the image.
            Glide.with(itemView.context)
                .load(item.tvPresentable!!.asset_horizontal)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)
        } else if (item.presentable != null) {
            when (item.presentable!!.content_visibility) {
                ContentVisibilityEnum.GRATIS -> {
                    binding.tagImage.visibility = View.GONE
                    binding.tagText.visibility = View.VISIBLE
                    binding.tag.visibility = View.VISIBLE
                }
                ContentVisibilityEnum.PAID -> {
                    binding.tagImage.visibility = View.VISIBLE
                    binding.tagText.visibility = View.GONE
                    binding.tag.visibility = View.VISIBLE
                }
                else -> {
                    binding.tag.visibility = View.GONE
                }
            }
            binding.imageContainer.tag = item
            binding.imageContainer.hideSkeleton()
            Glide.with(itemView.context)
                .load(item.presentable!!.asset_tv_horizontal)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)
        } else {
            // With neither presentable, the tag is cleared so clicks and focus report nothing, and
            // a skeleton is shown in place of the content.
            binding.tag.visibility = View.GONE
            binding.imageContainer.tag = null
            binding.imageContainer.loadSkeleton()
        }
    }
}
