/*
 * Binds one standard horizontal carousel row as a RecyclerView holder, set up like the ranked row
 * but with CarouselTvRecyclerAdapter. The init block builds the inner list once. initData runs on
 * each bind: it collects every non-null myTvPresentable from the carousel's carousables into a new
 * list, or five empty placeholders when the carousel is null, then hands the list to the adapter
 * before a full redraw.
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

class CarouselTvView(
    val binding: ViewTvCarouselBinding,
    val carouselItemInterface: CarouselTvItemInterface,
    private val viewWidth: Int
) : RecyclerView.ViewHolder(binding.root) {
    var items: MutableList<CarouselTvItem> = arrayListOf()

    init {

        val manager = object: LinearLayoutManager(this.itemView.context, HORIZONTAL, false) {
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean
            ): Boolean {
                val viewLifecycleOwner = binding.root.findViewTreeLifecycleOwner()
                val isResumed = viewLifecycleOwner?.lifecycle?.currentState?.let {
                    it == Lifecycle.State.RESUMED
                }
                // Scrolling is skipped unless the lifecycle owner is RESUMED, and returning false
                // keeps the layout manager's own scroll from running as well.
                if (isResumed == true) parent.smoothScrollBy(child.left - parent.paddingLeft, parent.scrollY)
                return false
            }
        }

        binding.rv.apply {
            layoutManager =  manager
            adapter = CarouselTvRecyclerAdapter(viewWidth, carouselItemInterface, items)
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter
            // has items.
            adapter!!.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    fun initData(carousel: MyTvCarousel?) {
        items = arrayListOf()
        carousel?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = carousel.title
            // Entries that are null or have no myTvPresentable are dropped, so a carousel of ten
            // entries with two such entries shows eight cards.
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
        (binding.rv.adapter as CarouselTvRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }
}
