/*
 * Adapter for the horizontal row of keep-watching cards. onCreateViewHolder builds each card once,
 * wiring its listeners and sizing it from viewWidth. onBindViewHolder fills in the data and sets
 * the card's left and right focus targets by position. updateData only swaps the list, so callers
 * must notify the adapter afterwards.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselKeepWatchingItemBinding
import it.alvelix.loft.extension.TvLoftData
import it.alvelix.loft.fragment.MyWatch

internal class CarouselKeepWatchingTvRecyclerAdapter(
    val viewWidth:Int,
    private val carouselItemInterface: CarouselKeepWatchingTvItemInterface,
    private var items: List<MyWatch>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewTvCarouselKeepWatchingItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )



        val holder = CarouselKeepWatchingTvViewItem(binding, carouselItemInterface)
        // Listeners are installed once per holder, not on every bind, because they read the
        // current item from the view tag.
        holder.initUI()
        val baseCstSet = ConstraintSet()
        baseCstSet.clone(holder.binding.container)
        val baseContainerLayout = holder.binding.container.layoutParams
        // Cards are viewWidth / 4.8 wide, so 1920 gives 400 px. The image height then follows from
        // the horizontal ratio set below.
        baseContainerLayout.width = (viewWidth / 4.8).toInt()
        baseCstSet.setDimensionRatio(
            holder.binding.imageContainer.id,
            TvLoftData.RATIO_HORIZONTAL
        )
        baseCstSet.applyTo(holder.binding.container)
        // Reassigning layoutParams makes the new width take effect.
        holder.binding.container.layoutParams = baseContainerLayout
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as CarouselKeepWatchingTvViewItem)

        item.initData(
            items[position]
        )
        // Holders are recycled, so every branch sets both directions. The last card points right
        // to itself, keeping focus in the row. The first points left to menu_open. NO_ID leaves the
        // default focus search.
        if (position == itemCount -1 && position == 0) {
            item.binding.imageContainer.nextFocusRightId = item.binding.imageContainer.id
            item.binding.imageContainer.nextFocusLeftId = R.id.menu_open
        } else if (position == itemCount -1) {
            item.binding.imageContainer.nextFocusRightId = item.binding.imageContainer.id
            item.binding.imageContainer.nextFocusLeftId = View.NO_ID
        } else if (position == 0) {
            item.binding.imageContainer.nextFocusLeftId = R.id.menu_open
            item.binding.imageContainer.nextFocusRightId = View.NO_ID
        } else {
            item.binding.imageContainer.nextFocusRightId = View.NO_ID
            item.binding.imageContainer.nextFocusLeftId = View.NO_ID
        }

    }




    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Nothing is notified here; CarouselKeepWatchingTvView calls notifyDataSetChanged right after.
     */
    fun updateData(items: List<MyWatch>){
        this.items = items
    }

}
