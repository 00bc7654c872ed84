/*
 * Row holder for the keep-watching carousel, made of a title and a horizontal RecyclerView of
 * cards. init installs a layout manager that scrolls the focused card to the row start only while
 * the lifecycle is resumed, and then attaches the adapter. initData copies the given list, hands
 * it to the adapter and redraws the whole row.
 */
package it.alvelix.loft.tv.ui.view.carousel

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewTvCarouselBinding
import it.alvelix.loft.fragment.MyWatch

class CarouselKeepWatchingTvView(
    val binding: ViewTvCarouselBinding,
    val carouselItemInterface: CarouselKeepWatchingTvItemInterface,
    private val viewWidth:Int

) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each initData replaces this with a fresh list, which is then given to the adapter.
     */
    var items: MutableList<MyWatch> = arrayListOf()

    init {

        binding.rv.layoutManager =
            object : LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {
                    // Scroll only while the hosting lifecycle is resumed
                    if (binding.root.findViewTreeLifecycleOwner()?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                        // Scrolls by the child's offset from the left padding. A child at left 450
                        // with padding 50 scrolls 400 px.
                        parent.smoothScrollBy(child.left - parent.paddingLeft, parent.scrollY)
                    }

                    // False is returned whether or not a scroll was started.
                    return false
                }
            }
        binding.rv.adapter = CarouselKeepWatchingTvRecyclerAdapter(viewWidth, carouselItemInterface, items)
        // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
        // items.
        binding.rv.adapter!!.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    fun initData(
        watchings: List<MyWatch>
    ) {
        items = arrayListOf()
        binding.title.visibility = View.VISIBLE
        binding.title.setText(R.string.CAROUSEL_KEEP_WATCH)
        watchings.forEach { watch ->
            items.add(watch)
        }
        (binding.rv.adapter as CarouselKeepWatchingTvRecyclerAdapter).updateData(items)
        // A full refresh is needed because updateData does not notify.
        binding.rv.adapter!!.notifyDataSetChanged()

    }
}
