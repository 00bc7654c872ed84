/*
 * Adapter for a ranked carousel whose cards show their 1-based position as a rank. Each holder is
 * sized once at creation: the card is viewWidth / 4.8 wide, the image width is reduced by the
 * padding, and both the rank text size and a negative image margin scale with that image width.
 * onBindViewHolder passes position + 1 as the rank and sets the same edge focus targets as the
 * keep-watching row. updateData only swaps the list without notifying.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselRankedItemBinding
import it.alvelix.loft.extension.TvLoftData

internal class CarouselRankedTvRecyclerAdapter(
    val viewWidth: Int,
    private val carouselItemInterface: CarouselTvItemInterface,
    private var items: List<CarouselTvItem>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewTvCarouselRankedItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )



        val holder = CarouselRankedTvViewItem(binding, carouselItemInterface)
        holder.initUI()

        // The card width, viewWidth / 4.8.
        val cardWidth = (viewWidth / 4.8).toInt()

        // paddingLeft is counted for both sides; paddingRight is not read.
        val baseContainerPaddingLayout = holder.binding.container.paddingLeft * 2
        // imageWidth is the card width minus twice the left padding.
        val imageWidth = cardWidth - baseContainerPaddingLayout
        // The rank text scales at 190 px per 300 px of width and is then divided by 1.2. For
        // example, 1920 → card 400, padding 10 → imageWidth 380 → 240.67 → 200.56 px.
        val rankRatio = (imageWidth / 300f) * 190f
        val adjustedRatio = ((rankRatio.toDouble()) / 1.2).toFloat()
        // COMPLEX_UNIT_PX sets raw pixels, so the size follows screen width and not the user's
        // font scale.
        holder.binding.rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedRatio)



        val constraintSet = ConstraintSet()
        constraintSet.clone(holder.binding.container)
        // The image is fixed to imageWidth, and the ratio below then sets its height.
        constraintSet.constrainWidth(holder.binding.imageContainer.id, imageWidth)
        constraintSet.setDimensionRatio(
            holder.binding.imageContainer.id,
            TvLoftData.RATIO_HORIZONTAL
        )
        // A negative left margin of a ninth of imageWidth shifts the image left. For example, 380
        // gives -42 px.
        constraintSet.setMargin(
            holder.binding.imageContainer.id,
            ConstraintSet.LEFT,
            -(imageWidth / 9f).toInt()
        )
        // Writes the new width, ratio and margin back to the container.
        constraintSet.applyTo(holder.binding.container)



        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = (holder as CarouselRankedTvViewItem)

        // Position 0 shows rank 1.
        item.initData(
            items[position],
            position + 1
        )

        // Holders are recycled, so every branch sets both directions. The last card points right
        // to itself, the first points left to menu_open, and NO_ID leaves the default focus
        // search.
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
     * Callers must notify the adapter after calling this.
     */
    fun updateData(items: List<CarouselTvItem>){
        this.items = items
    }

}
