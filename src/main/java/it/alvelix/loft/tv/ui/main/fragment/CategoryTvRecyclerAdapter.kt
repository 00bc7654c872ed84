/*
 * Shows category rows as carousels. Each CategoryTvCell's type ordinal becomes the RecyclerView
 * view type. A CAROUSEL_HORIZONTAL row gets a CarouselTvView built with the shared item interface
 * and width, and binding hands the cell's data to it as a MyTvCarousel. Only that type can be
 * created, so every cell must carry it.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.ViewTvCarouselBinding
import it.alvelix.loft.fragment.MyTvCarousel
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvView

internal class CategoryTvRecyclerAdapter(
    val carouselItemInterface: CarouselTvItemInterface,
    private val viewWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: MutableList<CategoryTvCell> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val holder: RecyclerView.ViewHolder? = if (viewType == CategoryTvCellType.CAROUSEL_HORIZONTAL.ordinal) {
            CarouselTvView(
                ViewTvCarouselBinding.inflate(inflater, parent, false),
                carouselItemInterface,
                viewWidth
            )
        } else {
            null
        }
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The nullable cast lets a cell with null data through, and initData then receives null.
        if (getItemViewType(position) == CategoryTvCellType.CAROUSEL_HORIZONTAL.ordinal) {
            (holder as CarouselTvView).initData(items.get(position).data as MyTvCarousel?)
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list reference without notifying; the caller triggers the redraw.
     */
    fun updateData(items: MutableList<CategoryTvCell>) {
        this.items = items
    }

}
