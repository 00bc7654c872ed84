/*
 * Binds one horizontal ranked carousel row as a RecyclerView holder. The init block sets up the
 * inner list once, with a horizontal layout manager that scrolls focused cards itself and a
 * CarouselRankedTvRecyclerAdapter. initData runs on each bind: it builds a new list from the
 * carousel, or five empty placeholders when the carousel is null, passes it to the adapter and
 * redraws every row.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.databinding.ViewTvCarouselBinding
import it.alvelix.loft.fragment.MyTvCarousel

class CarouselRankedTvView(
    val binding: ViewTvCarouselBinding,
    val carouselItemInterface: CarouselTvItemInterface,
    private val viewWidth: Int
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * initData replaces this list with a new one on each call, so the adapter only sees the
     * current items through updateData.
     */
    var items: MutableList<CarouselTvItem> = arrayListOf()

    init {

        val manager = object: LinearLayoutManager(this.itemView.context, HORIZONTAL, false) {
            // After starting its own smooth scroll this returns false, so the default scroll does
            // not also run. Scrolling only happens while the row's lifecycle owner is RESUMED, and
            // nothing scrolls when no owner is found.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean,
            ): Boolean {
                val viewLifecycleOwner = binding.root.findViewTreeLifecycleOwner()
                val isResumed = viewLifecycleOwner?.lifecycle?.currentState?.let {
                    it == Lifecycle.State.RESUMED
                }
                // The horizontal distance lines up the focused child's left edge with the list's
                // left padding; a child at left 260 with padding 48 scrolls by 212.
                if (isResumed == true) parent.smoothScrollBy(child.left - parent.paddingLeft, parent.scrollY)
                return false
            }
        }

        binding.rv.apply {
            layoutManager =  manager
            adapter = CarouselRankedTvRecyclerAdapter(viewWidth, carouselItemInterface, items)
            adapter!!.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    fun initData(carousel: MyTvCarousel?) {
        items = arrayListOf()
        carousel?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = carousel.title
            carousel.carousables?.forEach {
                it?.let {
                    it.myTvPresentable?.let {
                        val itemModel = CarouselTvItem(it, null)
                        items.add(itemModel)
                    }
                }
            }
        } ?: run {
            // PUT DUMMY ITEMS
            binding.title.visibility = View.GONE

            items.add(CarouselTvItem(null, null))
            items.add(CarouselTvItem(null, null))
            items.add(CarouselTvItem(null, null))
            items.add(CarouselTvItem(null, null))
            items.add(CarouselTvItem(null, null))
        }
        (binding.rv.adapter as CarouselRankedTvRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }
}
