/*
 * Renders the home screen as a vertical list of rows, each a HomeCell whose type ordinal is used
 * as its view type. onCreateViewHolder maps each ordinal to a carousel holder and gives it the
 * matching click callback and the view width. The hero holder gets the lifecycle owner instead of
 * a width. onBindViewHolder then casts the cell's untyped data to the payload that holder expects.
 * Horizontal and vertical rows share CarouselView and differ only in the CarouselViewType passed
 * at bind time. updateData replaces the list without any notify call.
 */
package it.alvelix.loft.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import it.alvelix.loft.databinding.ViewCarouselBinding
import it.alvelix.loft.databinding.ViewCarouselHeroBinding
import it.alvelix.loft.fragment.MyCarousel
import it.alvelix.loft.fragment.MyCarouselPlayable
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.util.view.CarouselHeroItemInterface
import it.alvelix.loft.util.view.CarouselHeroView
import it.alvelix.loft.util.view.CarouselHeroViewType
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.CarouselKeepWatchItemInterface
import it.alvelix.loft.util.view.CarouselKeepWatchingView
import it.alvelix.loft.util.view.CarouselRankedView
import it.alvelix.loft.util.view.CarouselView
import it.alvelix.loft.util.view.CarouselViewType

import java.util.ArrayList

class HomeRecyclerAdapter(
    private val carouselItemInterface: CarouselItemInterface,
    private val carouselHeroItemInterface: CarouselHeroItemInterface,
    private val carouselKeepWatchingItemInterface: CarouselKeepWatchItemInterface,
    private val viewWidth: Int,
    lifecycle: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept only so it can be handed to hero holders.
     */
    private var lifecycle: LifecycleOwner = lifecycle
    /**
     * Starts empty, so the item count is zero until updateData is called.
     */
    private var items: List<HomeCell> = ArrayList()

    // PUBLIC FUNCTIONS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder : RecyclerView.ViewHolder? = null
        // Both sides use ordinal, so this mapping follows the enum even if its order changes, as
        // long as getItemViewType keeps returning ordinals.
        if(viewType == HomeCellType.HERO.ordinal) {
            holder =
                CarouselHeroView(
                    ViewCarouselHeroBinding.inflate(inflater, parent, false),
                    carouselHeroItemInterface,
                    lifecycle
                )
        }
        else if(viewType == HomeCellType.CAROUSEL_HORIZONTAL.ordinal) {
            holder =
                CarouselView(
                    ViewCarouselBinding.inflate(inflater, parent, false),
                    viewWidth,
                    carouselItemInterface
                )
        }
        else if(viewType == HomeCellType.CAROUSEL_VERTICAL.ordinal) {
            holder =
                CarouselView(
                    ViewCarouselBinding.inflate(inflater, parent, false),
                    viewWidth,
                    carouselItemInterface
                )
        }
        else if(viewType == HomeCellType.KEEP_WATCHING.ordinal) {
            holder =
                CarouselKeepWatchingView(
                    ViewCarouselBinding.inflate(inflater, parent, false),
                    viewWidth,
                    carouselKeepWatchingItemInterface
                )
        }
        else if(viewType == HomeCellType.RANKED.ordinal) {
            holder =
                CarouselRankedView(
                    ViewCarouselBinding.inflate(inflater, parent, false),
                    viewWidth,
                    carouselItemInterface
                )
        }
        // Each of the five HomeCellType values sets a holder. Any other view type leaves it null,
        // and this throws a NullPointerException.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the same type used to create the holder, so each cast below matches the holder
        // class built for it.
        val viewType = getItemViewType(position)
        // Most payloads are cast as nullable, so a null MyCarousel or MyCarouselPlayable is passed
        // on to the holder. The keep-watching cast is non-null, so null data there throws. Its
        // element type is not checked at runtime.
        if(viewType == HomeCellType.HERO.ordinal) {
            (holder as CarouselHeroView).initData(items[position].data as MyCarouselPlayable?, CarouselHeroViewType.GENERIC)
        }
        else if(viewType == HomeCellType.CAROUSEL_HORIZONTAL.ordinal) {
            (holder as CarouselView).initData(CarouselViewType.HORIZONTAL, items[position].data as MyCarousel?)
        }
        else if(viewType == HomeCellType.CAROUSEL_VERTICAL.ordinal) {
            (holder as CarouselView).initData(CarouselViewType.VERTICAL, items[position].data as MyCarousel?)
        }
        else if(viewType == HomeCellType.KEEP_WATCHING.ordinal) {
            (holder as CarouselKeepWatchingView).initData(items[position].data as List<MyWatch>)
        }
        else if(viewType == HomeCellType.RANKED.ordinal) {
            (holder as CarouselRankedView).initData(items[position].data as MyCarousel?)
        }
    }

    /**
     * Every row's view type is its enum ordinal, for example RANKED gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Callers must notify the adapter themselves after this, or the list keeps showing the old
     * rows.
     */
    fun updateData(items: List<HomeCell>) {
        this.items = items
    }
}
