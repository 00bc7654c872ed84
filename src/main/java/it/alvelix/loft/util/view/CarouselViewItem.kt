/*
 * Binds one carousel cell: a rounded image, an optional GRATIS or PAID badge, and a loading
 * skeleton when there is no content. initUI sets up clipping and a click listener, and initData
 * can then run repeatedly as the holder is recycled. Each bind stores the bound CarouselItem in
 * the image container's tag, so the listener reports whichever item is currently shown.
 */
package it.alvelix.loft.util.view

import android.content.Context
import android.view.View
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewCarouselItemBinding
import it.alvelix.loft.type.ContentVisibilityEnum

import koleton.Koleton
import koleton.SkeletonLoader
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton

class CarouselViewItem(
    val binding: ViewCarouselItemBinding,
    val carouselItemInterface: CarouselItemInterface
) : RecyclerView.ViewHolder(binding.root) {


    fun initUI() {
        binding.imageContainer.setOnClickListener {
            // Reads the tag at click time; a null tag, set while a skeleton is shown, makes the
            // click do nothing.
            carouselItemInterface.carouselItemClick(it.tag as CarouselItem? ?: return@setOnClickListener)
        }
        // Clips the container's content to its background's outline, so the image follows the
        // background shape.
        binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.imageContainer.clipToOutline = true
    }

    fun initData(type: CarouselViewType, item: CarouselItem) {
        // A playable item takes precedence: presentable is only looked at when presentablePlayable
        // is null, and playables never get a badge.
        item.presentablePlayable?.let {
            binding.tag.visibility = View.GONE

            binding.imageContainer.tag = item
            // Removes any skeleton left on this recycled container by an earlier bind that had no
            // content.
            binding.imageContainer.hideSkeleton()

            val img = if (type == CarouselViewType.VERTICAL)
                it.asset_vertical else it.asset_horizontal

            val placeholder =
                if (type == CarouselViewType.VERTICAL) R.drawable.placeholder_vertical else R.drawable.placeholder_horizontal

            Glide.with(itemView.context)
                .load(img)
                .placeholder(placeholder)
                .into(binding.image)
        } ?: run {
            item.presentable?.let { presentable ->
                when (presentable.content_visibility) {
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
                        // Only the outer tag is hidden; tagImage and tagText keep their previous
                        // visibility but are not shown inside it.
                        binding.tag.visibility = View.GONE
                    }
                }

                binding.imageContainer.tag = item
                binding.imageContainer.hideSkeleton()

                val placeholder =
                    if (type == CarouselViewType.VERTICAL) R.drawable.placeholder_vertical else R.drawable.placeholder_horizontal

                val img = if (type == CarouselViewType.VERTICAL)
                    presentable.asset_vertical else presentable.asset_horizontal

                Glide.with(itemView.context)
                    .load(img)
                    .placeholder(placeholder)
                    .into(binding.image)
            } ?: run {
                binding.tag.visibility = View.GONE
                // Clearing the tag disables clicks until real content is bound.
                binding.imageContainer.tag = null

                // No content yet: show a loading skeleton over the image container
                val view: View = binding.imageContainer
                val context: Context = view.context
                val loader: SkeletonLoader = Koleton.skeletonLoader(context)
                loader.load(ViewSkeleton.Builder(view.context).target(view).build())
            }
        }
    }
}
