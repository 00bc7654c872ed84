/*
 * Builds the category screen from CategoryCell rows and uses each row's type ordinal as the view
 * type. onCreateViewHolder maps that ordinal to a hero, title or vertical carousel holder.
 * onBindViewHolder then casts the row's data to what that holder expects: a nullable
 * MyCarouselPlayable, a String or a CarouselItem. Hero and title rows span the full width of a
 * StaggeredGridLayoutManager.
 */
package it.alvelix.loft.ui.main.fragment.category

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import it.alvelix.loft.databinding.ViewCarouselHeroBinding
import it.alvelix.loft.databinding.ViewCarouselItemBinding
import it.alvelix.loft.databinding.ViewTextItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyCarouselPlayable
import it.alvelix.loft.util.view.CarouselHeroItemInterface
import it.alvelix.loft.util.view.CarouselHeroView
import it.alvelix.loft.util.view.CarouselHeroViewType
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.CarouselViewItem
import it.alvelix.loft.util.view.CarouselViewType
import it.alvelix.loft.util.view.TextItemView

internal class CategoryRecyclerAdapter(
    private var items: List<CategoryCell>,
    private var carouselItemInterface: CarouselItemInterface,
    private val carouselHeroItemInterface: CarouselHeroItemInterface,
    private var lifecycle: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == CategoryCellType.HERO.ordinal) {
            // The LayoutParams cast only holds when the RecyclerView uses a
            // StaggeredGridLayoutManager, which creates the params while the view is inflated into
            // the parent; with any other manager the cast throws.
            viewHolder = CarouselHeroView(ViewCarouselHeroBinding.inflate(inflater, parent, false), carouselHeroItemInterface, lifecycle).apply {
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
        } else if (viewType == CategoryCellType.TITLE.ordinal) {
            viewHolder = TextItemView(ViewTextItemBinding.inflate(inflater, parent, false)).apply {
                (itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            }
        } else if (viewType == CategoryCellType.CAROUSEL.ordinal) {
            viewHolder = CarouselViewItem(ViewCarouselItemBinding.inflate(inflater, parent, false), carouselItemInterface).apply {
                initUI()
                // Copies the container's constraints, sets the image container's ratio to
                // RATIO_VERTICAL and applies them back, once per holder, because binding never
                // changes this ratio.
                val set = ConstraintSet().apply {
                    clone(binding.container)
                    setDimensionRatio(binding.imageContainer.id, TvLoftData.RATIO_VERTICAL)
                }
                set.applyTo(binding.container)
            }
        }
        // Every ordinal of the three-entry enum has a branch, so the assertion fails only for a
        // view type that getItemViewType did not produce.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // A row whose data does not match its type throws ClassCastException in these casts; only
        // hero data may be null.
        if (viewType == CategoryCellType.HERO.ordinal) {
            (holder as CarouselHeroView).initData(items[position].data as MyCarouselPlayable?, CarouselHeroViewType.CATEGORY)
        } else if (viewType == CategoryCellType.TITLE.ordinal) {
            (holder as TextItemView).initData(items[position].data as String)
        } else if (viewType == CategoryCellType.CAROUSEL.ordinal) {
            (holder as CarouselViewItem).initData(CarouselViewType.VERTICAL, items[position].data as CarouselItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With the enum order shown, HERO is 0, TITLE 1 and CAROUSEL 2; creation and binding both
        // compare against ordinals, so they stay in step if the entries are reordered.
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the list that getItemCount, getItemViewType and binding read from.
     */
    fun updateData(items: List<CategoryCell>) {
        this.items = items
    }
}
