// Stand-in for the Why Not Image Carousel library: a horizontal pager (RecyclerView snapping one page at a time) whose pages the app's listener makes and binds.
package org.imaginativeworld.whynotimagecarousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.relex.circleindicator.CircleIndicator2
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/** Pages are made only while a listener is set. infiniteCarousel is kept but pages do not wrap around. */
class ImageCarousel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var items: List<CarouselItem> = emptyList()
    private var lifecycleOwner: LifecycleOwner? = null
    private val pages = PageAdapter()
    private val snapHelper = PagerSnapHelper()
    private val recyclerView = RecyclerView(context)

    var carouselListener: CarouselListener? = null
        set(value) {
            field = value
            pages.notifyDataSetChanged()
        }

    var infiniteCarousel = false

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = pages
        snapHelper.attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setIndicator(indicator: CircleIndicator2) {
        indicator.attachToRecyclerView(recyclerView, snapHelper)
        pages.registerAdapterDataObserver(indicator.adapterDataObserver)
    }

    /**
     * Only keeps the owner, which nothing here reads, whereas the library watches this lifecycle
     * to pause and resume its auto-play.
     */
    fun registerLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setData(data: List<CarouselItem>) {
        items = data.toList()
        pages.notifyDataSetChanged()
    }

    private class Page(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class PageAdapter : RecyclerView.Adapter<Page>() {
        override fun getItemCount() = if (carouselListener == null) 0 else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
            // A null binding throws here, while the library falls back to its own default page
            // layout.
            val binding = carouselListener!!.onCreateViewHolder(LayoutInflater.from(parent.context), parent)
                ?: error("CarouselListener.onCreateViewHolder gave no page")
            binding.root.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            val page = Page(binding)
            binding.root.setOnClickListener {
                val p = page.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) carouselListener?.onClick(p, items[p])
            }
            binding.root.setOnLongClickListener {
                val p = page.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) carouselListener?.onLongClick(p, items[p])
                true
            }
            return page
        }

        override fun onBindViewHolder(holder: Page, position: Int) {
            carouselListener?.onBindViewHolder(holder.binding, items[position], position)
        }
    }
}
