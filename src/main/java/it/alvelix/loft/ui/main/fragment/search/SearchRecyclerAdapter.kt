/*
 * Renders a flat list of search cells in a staggered grid. Title cells become full-span text rows,
 * and item cells become vertical carousel cards that get the supplied carousel interface. The view
 * type is the cell type's ordinal, so onCreateViewHolder and onBindViewHolder branch on the same
 * value. updateData only swaps the list reference.
 */
package it.alvelix.loft.ui.main.fragment.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import it.alvelix.loft.databinding.ViewCarouselItemBinding
import it.alvelix.loft.databinding.ViewTextItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.CarouselViewItem
import it.alvelix.loft.util.view.CarouselViewType
import it.alvelix.loft.util.view.TextItemView

import java.util.ArrayList

class SearchRecyclerAdapter constructor(
    private val carouselInterface: CarouselItemInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until updateData is called.
     */
    private var items : List<SearchCell> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only returns the TITLE or ITEM ordinal, so one branch always assigns
        // this before the !! below.
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == SearchCellType.TITLE.ordinal) {
            val itemBinding = ViewTextItemBinding.inflate(inflater, parent, false)
            viewHolder = TextItemView(itemBinding)
        } else if (viewType == SearchCellType.ITEM.ordinal) {
            val itemBinding = ViewCarouselItemBinding.inflate(inflater, parent, false)
            viewHolder = CarouselViewItem(itemBinding, carouselInterface)
            viewHolder.initUI()
            // Clones the inflated layout's constraints and sets the image container to the
            // vertical ratio before reapplying them, so every item card gets the same aspect ratio
            // whatever the XML declares.
            val constraints = ConstraintSet()
            constraints.clone(viewHolder.binding.container)
            constraints.setDimensionRatio(viewHolder.binding.imageContainer.id, TvLoftData.RATIO_VERTICAL)
            constraints.applyTo(viewHolder.binding.container)
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == SearchCellType.TITLE.ordinal) {
            (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            val viewHolder = holder as TextItemView
            // TITLE cells must carry a String payload, or this cast throws.
            viewHolder.initData(items[position].data as String)
        } else if (type == SearchCellType.ITEM.ordinal) {
            (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = false
            val viewHolder = holder as CarouselViewItem
            // The payload may be null and is wrapped as is.
            viewHolder.initData(CarouselViewType.VERTICAL, CarouselItem(items[position].data as MyPresentable?))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Both the create and bind sides compare against ordinal, so they stay consistent even if
        // the enum order changes.
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateData(items: List<SearchCell>) {
        this.items = items
    }

}
