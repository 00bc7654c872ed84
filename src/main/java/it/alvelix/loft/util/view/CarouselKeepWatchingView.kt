/*
 * Hosts the keep-watching row: a titled, horizontally scrolling list backed by
 * CarouselKeepWatchingRecyclerAdapter. The adapter is created once in init. Each initData call
 * copies the given entries into a fresh list, hands it to the adapter, then forces a full rebind.
 */
package it.alvelix.loft.util.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewCarouselBinding
import it.alvelix.loft.fragment.MyWatch

class CarouselKeepWatchingView(
    val binding: ViewCarouselBinding,
    private val viewWidth: Int,
    private val carouselItemInterface: CarouselKeepWatchItemInterface
) : RecyclerView.ViewHolder(binding.root) {

    var items: MutableList<MyWatch> = mutableListOf()

    init {
        with(binding.rv) {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = CarouselKeepWatchingRecyclerAdapter(carouselItemInterface, viewWidth, items)
        }
    }

    fun initData(watchs: List<MyWatch>) {
        // A new list is built so the one the adapter still holds is never changed before the
        // adapter is told about the new data.
        items = mutableListOf()

        binding.title.visibility = View.VISIBLE
        binding.title.text = binding.title.context.getString(R.string.CAROUSEL_KEEP_WATCH)
        watchs.forEachIndexed { _, carouselKeepWatchingItem ->
            items.add(carouselKeepWatchingItem)
        }

        (binding.rv.adapter as CarouselKeepWatchingRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }
}
