/*
 * Binds a titled, horizontally scrolling carousel row inside an outer RecyclerView through a
 * nested CarouselRecyclerAdapter created once in init. Each initData variant wraps its source in a
 * fresh list of CarouselItem objects, sets the adapter's type, passes the list via updateData and
 * then forces a full rebind.
 */
package it.alvelix.loft.util.view

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewCarouselBinding
import it.alvelix.loft.fragment.MyCarousel
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable

class CarouselView(
    val binding: ViewCarouselBinding,
    private val viewWidth: Int,
    private val carouselItemInterface: CarouselItemInterface) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced by a new list on each initData call; the adapter was built with the first, empty
     * list and only receives later lists through updateData.
     */
    var items: MutableList<CarouselItem> = mutableListOf()

    init {
        binding.rv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = CarouselRecyclerAdapter(carouselItemInterface, CarouselViewType.HORIZONTAL, viewWidth, items)
        // Keeps RecyclerView from restoring saved scroll state while the adapter is still empty,
        // so a saved position is applied only once items arrive.
        binding.rv.adapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    fun initData(type: CarouselViewType, carousel: MyCarousel?) {
        items = mutableListOf()

        // Without a carousel or its carousables, three empty items show skeleton placeholders
        carousel?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = it.title

            // The let yields this forEach's result, so a null carousables list makes it null and
            // the run branch also executes, hiding the title; an empty but present list adds
            // nothing and leaves the title shown.
            it.carousables?.forEach { c ->
                c?.myPresentable?.let { p ->
                    items.add(CarouselItem(p))
                }
            }
        } ?: run {
            binding.title.visibility = View.GONE
            items.add(CarouselItem(null))
            items.add(CarouselItem(null))
            items.add(CarouselItem(null))
        }

        (binding.rv.adapter as CarouselRecyclerAdapter).type = type
        (binding.rv.adapter as CarouselRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }

    fun initData(type: CarouselViewType, title: String, presentables: List<MyPresentable>) {
        items = mutableListOf()

        binding.title.visibility = View.VISIBLE
        binding.title.text = title

        presentables.forEach {
            items.add(CarouselItem(it))
        }

        (binding.rv.adapter as CarouselRecyclerAdapter).type = type
        (binding.rv.adapter as CarouselRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }



    fun initDataPlayable(type: CarouselViewType, title: String, presentablesPlayeable: List<MyPresentablePlayable>) {
        items = mutableListOf()

        binding.title.visibility = View.VISIBLE
        binding.title.text = title

        presentablesPlayeable.forEach {
            items.add(CarouselItem(presentablePlayable = it))
        }

        (binding.rv.adapter as CarouselRecyclerAdapter).type = type
        (binding.rv.adapter as CarouselRecyclerAdapter).updateData(items)
        binding.rv.adapter!!.notifyDataSetChanged()
    }
}
