/*
 * Adapter for the standard carousel. It creates CarouselTvViewItem holders sized to the screen and
 * binds them to its item list. Each holder gets its width and image ratio once, when it is
 * created, and each bind sets the D-pad focus links for the ends of the row.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselItemBinding
import it.alvelix.loft.extension.TvLoftData

internal class CarouselTvRecyclerAdapter(
    val viewWidth: Int,
    private val carouselItemInterface: CarouselTvItemInterface,
    private var items : MutableList<CarouselTvItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = ViewTvCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val view = CarouselTvViewItem(binding, carouselItemInterface)
        view.initUI()

        val cs = ConstraintSet()
        cs.clone(view.binding.container)

        val layoutParams = view.binding.container.layoutParams
        // Each card is the given width divided by 4.8, so a width of 1920 gives 400 pixels and
        // about four and a half cards fit across.
        layoutParams.width = (viewWidth / 4.8).toInt()

        cs.setDimensionRatio(view.binding.imageContainer.id, TvLoftData.RATIO_HORIZONTAL)
        cs.applyTo(view.binding.container)

        view.binding.container.layoutParams = layoutParams

        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarouselTvViewItem).initData(items[position])

        // A lone item is both first and last, so it gets both rules: right focus stays on the card
        // itself and left focus goes to menu_open. Middle items clear both links and use the
        // default focus search.
        if (position == itemCount - 1 && position == 0) {
            holder.binding.imageContainer.nextFocusRightId = holder.binding.imageContainer.id
            holder.binding.imageContainer.nextFocusLeftId = R.id.menu_open
        } else if (position == itemCount-1) {
            holder.binding.imageContainer.nextFocusRightId = holder.binding.imageContainer.id
            holder.binding.imageContainer.nextFocusLeftId = View.NO_ID
        } else if (position == 0) {
            holder.binding.imageContainer.nextFocusRightId = View.NO_ID
            holder.binding.imageContainer.nextFocusLeftId = R.id.menu_open
        } else {
            holder.binding.imageContainer.nextFocusRightId = View.NO_ID
            holder.binding.imageContainer.nextFocusLeftId = View.NO_ID
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This only swaps the list reference; the caller must call notifyDataSetChanged afterwards.
     */
    fun updateData(items: MutableList<CarouselTvItem>) {
        this.items = items
    }
}
