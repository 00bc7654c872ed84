/*
 * Fills a grid of category tiles from a list in which null entries stand for cells still loading.
 * Each holder is set up once when it is created: its image container is clipped to its background
 * outline and held to a horizontal aspect ratio, and one click listener reads the category from
 * the container's tag. Binding then shows one of two states. A real category gets its poster
 * loaded with Glide, an overlay tinted with its color and its title. A null entry gets a skeleton,
 * a hidden title and a cleared tag, so clicks on it do nothing.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ItemTvCategoriesBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyShortCategory
import koleton.api.hideSkeleton
import koleton.api.loadSkeleton

/**
 * Columns per grid row; here it is used only to find the first cell of each row for left focus.
 */
private const val RV_SPAN = 4

internal class CategoriesTvRecyclerAdapter(private val categoryInterface: CategoriesTvInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null entries are placeholders; the whole list is swapped by updateData, never edited in
     * place.
     */
    private var items: List<MyShortCategory?> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = CategoriesTvViewItem(
            ItemTvCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        // The listener is set once per holder, and the tag set in onBindViewHolder supplies
        // whichever category the holder shows at click time.
        item.binding.imageContainer.setOnClickListener { view ->
            view.tag?.let {
                categoryInterface.categorySelected(it as MyShortCategory)
            }
        }
        item.binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        item.binding.imageContainer.clipToOutline = true
        // Cloning the container's constraints, changing only the image ratio and applying them
        // back keeps every other constraint from the layout file.
        val set = ConstraintSet()
        set.clone(item.binding.container)
        set.setDimensionRatio(item.binding.imageContainer.id, TvLoftData.RATIO_HORIZONTAL)
        set.applyTo(item.binding.container)
        return item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager; clearing
        // isFullSpan keeps each tile within a single column.
        val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        params.isFullSpan = false

        val item = (holder as CategoriesTvViewItem)
        val cell = items[position]
        val context = holder.itemView.context
        if (cell != null) {
            item.binding.imageContainer.tag = cell
            item.binding.imageContainer.hideSkeleton()
            // Raises the title above its sibling views in drawing order.
            item.binding.title.bringToFront()
            item.binding.title.visibility = View.VISIBLE

            Glide.with(context)
                .load(cell.category_poster)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(item.binding.image)

            // Overlay tinted with the category color at partial alpha
            try {
                // The "#77" prefix sets the alpha to 0x77, so "#1A2B3C" becomes "#771A2B3C". A
                // null or already 8-digit color fails to parse, and the overlay is cleared to
                // transparent.
                item.binding.overlay.setBackgroundColor(
                    Color.parseColor("#77${cell.color?.replace("#", "")}")
                )
            } catch (e: Exception) {
                item.binding.overlay.setBackgroundColor(Color.TRANSPARENT)
            }

            item.binding.title.text = cell.title
        } else {
            item.binding.imageContainer.tag = null
            item.binding.imageContainer.loadSkeleton()
            item.binding.title.visibility = View.INVISIBLE
        }
        // With RV_SPAN 4, positions 0, 4 and 8 start a row. Their left focus goes to the menu, and
        // NO_ID leaves others to default focus search.
        if ((position) % RV_SPAN == 0) {
            item.binding.imageContainer.nextFocusLeftId = R.id.menu_open
        } else {
            item.binding.imageContainer.nextFocusLeftId = View.NO_ID
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the list reference only; the caller must notify the adapter before the grid redraws.
     */
    fun updateData(items: List<MyShortCategory?>) {
        this.items = items
    }
}
