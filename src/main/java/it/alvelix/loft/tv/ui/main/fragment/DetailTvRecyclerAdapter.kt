/*
 * Shows episodes, similar titles and extras as ItemTvDetail rows in one list. Every view type gets
 * the same kind of holder, sized at creation from the given view height. Binding picks the payload
 * cast from the cell's type ordinal: EPISODE expects a MyEpisode, SIMILAR a MyPresentable and
 * EXTRA a MyPresentablePlayable, and each is passed to the matching initData overload.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ItemTvDetailBinding
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable

internal class DetailTvRecyclerAdapter(private val itemTvDetailInterface: ItemTvDetailInterface, private val viewHeight: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<DetailTvCell> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val detail = ItemTvDetail(ItemTvDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), itemTvDetailInterface)
        var params = detail.binding.container.layoutParams
        // Each row is about 29% of viewHeight, so roughly 3.4 rows fill the view; for example 1080
        // / 3.4 = 317.6, which is truncated to 317 px.
        params.height = (viewHeight / 3.4).toInt()
        detail.binding.container.layoutParams = params
        detail.binding.imageContainer.outlineProvider = ViewOutlineProvider.BACKGROUND
        detail.binding.imageContainer.clipToOutline = true
        // Pressing left from any row moves focus to focus_list.
        detail.binding.imageContainer.nextFocusLeftId = R.id.focus_list

        return detail
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DetailTvCellType.EPISODE.ordinal -> {
                (holder as ItemTvDetail).initData(items[position].data as MyEpisode)
            }
            DetailTvCellType.SIMILAR.ordinal -> {
                (holder as ItemTvDetail).initData(items[position].data as MyPresentable)
            }
            DetailTvCellType.EXTRA.ordinal -> {
                (holder as ItemTvDetail).initData(items[position].data as MyPresentablePlayable)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun getItemCount(): Int = items.size

    fun updateData(items: MutableList<DetailTvCell>) {
        this.items = items
    }
}
