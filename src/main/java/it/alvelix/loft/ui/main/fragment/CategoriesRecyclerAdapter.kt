/*
 * Shows a list of category tiles, each with a poster, a tinted overlay and a title, or a skeleton
 * placeholder when the entry has no category. The bound category is kept in the image container's
 * tag, which is set on each bind and read by the click listener attached once per holder. That
 * listener sends the category id to the optional callback. updateData only swaps the list and
 * calls no notify method.
 */
package it.alvelix.loft.ui.main.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.ItemCategoriesBinding
import it.alvelix.loft.fragment.MyShortCategory

import koleton.Koleton
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton

internal class CategoriesRecyclerAdapter(
    private var items: List<CategoriesItem>,
    private var categoryInterface: CategoriesItemInterface?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // PUBLIC FUNCTIONS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item =  CategoriesViewItem(
            ItemCategoriesBinding.inflate(inflater, parent, false)
        )
        item.binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        item.binding.imageContainer.clipToOutline = true
        // The tag is read at tap time, so a recycled holder opens whatever category it is bound to
        // now, and a skeleton tile with a null tag does nothing.
        item.binding.imageContainer.setOnClickListener { view ->
            (view.tag as? MyShortCategory)?.let {
                categoryInterface?.openCategory(it.id)
            }
        }
        return item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as CategoriesViewItem
        val category = items[position].category
        if (category != null) {
            item.binding.imageContainer.tag = category
            item.binding.imageContainer.hideSkeleton()
            item.binding.title.bringToFront()
            item.binding.title.visibility = View.VISIBLE
            Glide.with(holder.itemView.context)
                .load(category.category_poster)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(item.binding.image)
            try {
                // Prefixes alpha 77 to the color after stripping any '#': for example "#FF0000"
                // becomes "#77FF0000", a half-transparent red. A null color gives "#77null", which
                // fails to parse and falls back to transparent.
                item.binding.overlay.setBackgroundColor(Color.parseColor("#77" + category.color?.replace("#", "")))
            } catch (_: Exception) {
                item.binding.overlay.setBackgroundColor(Color.TRANSPARENT)
            }
            item.binding.title.text = category.title
        } else {
            // Clearing the tag stops a recycled holder from opening the category it showed before.
            item.binding.imageContainer.tag = null
            Koleton.skeletonLoader(item.binding.imageContainer.context)
                .load(
                    ViewSkeleton.Builder(item.binding.imageContainer.context)
                        .target(item.binding.imageContainer)
                        .build()
                )
            // INVISIBLE rather than GONE keeps the title's space, so the skeleton tile stays the
            // same size.
            item.binding.title.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(items: List<CategoriesItem>) {
        this.items = items
    }
}
