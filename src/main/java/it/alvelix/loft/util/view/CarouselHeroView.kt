/*
 * A RecyclerView view holder that shows a paged hero carousel of playable content, each page with
 * an image, a logo, a category tag, a liked percentage and a play button whose label follows the
 * content's availability. initData turns a MyCarouselPlayable into the items list plus an equal
 * number of empty CarouselItem entries, and the carousel library then calls the listener's
 * onCreateViewHolder and onBindViewHolder, which read items by position. Buttons find their item
 * through the container tag set while binding and forward clicks to CarouselHeroItemInterface. A
 * null carousel yields two placeholder pages drawn as skeletons.
 */
package it.alvelix.loft.util.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.ViewCarouselHeroBinding
import it.alvelix.loft.databinding.ViewCarouselHeroItemBinding
import it.alvelix.loft.extension.textColor
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.fragment.MyCarouselPlayable
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import koleton.Koleton
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

class CarouselHeroView(val binding: ViewCarouselHeroBinding, val carouselHeroItemInterface: CarouselHeroItemInterface, val lifecycle: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Index-aligned with the CarouselItem list handed to the carousel: onBindViewHolder reads
     * items[position], so both lists must have the same size.
     */
    var items: MutableList<CarouselHeroViewItem> = mutableListOf()

    init {
        val carouselListener = object : CarouselListener {

            override fun onClick(position: Int, carouselItem: CarouselItem) {
                super.onClick(position, carouselItem)
            }

            override fun onLongClick(position: Int, carouselItem: CarouselItem) {
                super.onLongClick(position, carouselItem)
            }

            override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
                val binding = ViewCarouselHeroItemBinding.inflate(layoutInflater, parent, false)

                // Listeners are attached once per inflated page and read the tag only at click
                // time, so a reused page reports whichever item it last bound; on a skeleton page
                // the tag is null and the click does nothing.
                binding.play.setOnClickListener {
                    (binding.container.tag as? CarouselHeroViewItem)?.let { item ->
                        carouselHeroItemInterface.carouselHeroPlayClick(item)
                    }
                }
                binding.trailer.setOnClickListener {
                    (binding.container.tag as? CarouselHeroViewItem)?.let { item ->
                        carouselHeroItemInterface.carouselHeroTrailerClick(item)
                    }
                }
                binding.info.setOnClickListener {
                    (binding.container.tag as? CarouselHeroViewItem)?.let { item ->
                        carouselHeroItemInterface.carouselHeroDetailClick(item)
                    }
                }

                return binding;
            }

            override fun onBindViewHolder(binding: ViewBinding, carouselItem: CarouselItem, position: Int) {

                (binding as ViewCarouselHeroItemBinding).let {
                    // The CarouselItem carries no data (initData creates them empty), so all
                    // content comes from items at the same position.
                    val presentable = items[position].presentable
                    presentable?.let {
                        binding.container.tag = items[position]

                        // Page bindings are reused, so everything the skeleton branch hid is shown
                        // again here.
                        binding.image.hideSkeleton()
                        binding.logo.isVisible = true
                        binding.info.isVisible = true
                        // These three bindings are nullable, so the views are absent from some
                        // layout configurations and every access uses a safe call.
                        binding.categotyTag?.isVisible = true
                        binding.likedPercentage?.isVisible = true
                        binding.description?.isVisible = true
                        binding.description?.text = presentable.abstract ?: ""
                        binding.description?.isSelected = true


                        // Only the first category is used; with no categories or no tag view, the
                        // else branch hides both tag and percentage.
                        if ((presentable.categories?.size ?: 0) >= 1 && binding.categotyTag != null) {
                            presentable.categories!![0]?.let { category ->
                                binding.categotyTag.isVisible = true
                                binding.categotyTag.text = category.title ?: ""
                                val drawable: GradientDrawable = (binding.categotyTag.background as GradientDrawable)
                                try {
                                    // Stripping and re-adding the hash accepts both "#1A2B3C" and
                                    // "1A2B3C"; a missing colour becomes white, and an unparsable
                                    // one leaves the background white.
                                    val color = category.color?.replace("#", "") ?: "ffffff"
                                    val intColor = Color.parseColor("#${color}")
                                    // The text colour is derived from the background colour
                                    // through the textColor extension.
                                    binding.categotyTag.setTextColor(intColor.textColor)
                                    drawable.setColor(intColor)
                                } catch (e: Exception) {
                                    drawable.setColor(Color.WHITE)
                                }

                                // The series percentage takes precedence over the show percentage
                                val liked = presentable.onSeries?.liked_percentage ?: presentable.onShow?.liked_percentage ?: 0
                                // The percentage is shown only from 70 upward, e.g. 69 is hidden
                                // and 70 shown; a missing value counts as 0 and stays hidden.
                                if (liked >= 70) {
                                    binding.likedPercentage?.isVisible = true
                                    binding.likedPercentage?.text = binding.container.context.getString(R.string.DETAIL_LIKED_PERCENTAGE, liked)
                                } else {
                                    binding.likedPercentage?.isVisible = false
                                }

                                // The percentage text takes the category colour, falling back to
                                // white when it cannot be parsed.
                                try {
                                    val color = category.color?.replace("#", "") ?: "ffffff"
                                    binding.likedPercentage?.setTextColor(Color.parseColor("#${color}"))
                                } catch (e: Exception) {
                                    binding.likedPercentage?.setTextColor(Color.WHITE)
                                }
                            } ?: run {
                                // A null first category leaves the tag invisible, keeping its
                                // space, and removes the percentage.
                                binding.categotyTag?.isInvisible = true
                                binding.likedPercentage?.isVisible = false
                            }
                        } else {
                            binding.categotyTag?.isInvisible = true
                            binding.likedPercentage?.isVisible = false

                        }

                        Glide.with(itemView.context).load(presentable.logo).into(binding.logo)
                        // Type picks the artwork: CATEGORY uses category assets, GENERIC hero
                        // assets, with horizontal art on tablets and vertical on phones; a null
                        // type loads the vertical hero asset with no placeholder.
                        when (items[position].type) {
                            CarouselHeroViewType.CATEGORY -> {
                                if (binding.container.context.resources.isTablet) {
                                    Glide.with(itemView.context).load(presentable.asset_category_horizontal).placeholder(R.drawable.placeholder_vertical).into(binding.image)
                                } else {
                                    Glide.with(itemView.context).load(presentable.asset_category_vertical).placeholder(R.drawable.placeholder_vertical).into(binding.image)
                                }
                            }
                            CarouselHeroViewType.GENERIC -> {
                                if (binding.container.context.resources.isTablet) {
                                    Glide.with(itemView.context).load(presentable.asset_hero_horizontal).placeholder(R.drawable.placeholder_vertical).into(binding.image)
                                } else {
                                    Glide.with(itemView.context).load(presentable.asset_hero_vertical).placeholder(R.drawable.placeholder_vertical).into(binding.image)
                                }
                            }
                            else -> {
                                Glide.with(itemView.context).load(presentable.asset_hero_vertical).into(binding.image)
                            }
                        }

                        binding.trailer.isVisible = presentable.trailer != null

                        // A null availability means no error and reaches the else branch, which
                        // labels the button as play.
                        var availability: UnavailabilityMotivationEnum? = presentable.onShow?.content_availability_error
                        // For series the availability of the suggested episode applies
                        presentable.onSeries?.let { onSeries ->
                            val suggestedEpisode = onSeries.suggested_episode
                            availability = if (suggestedEpisode != null) suggestedEpisode.content_availability_error else UnavailabilityMotivationEnum.NO_VIDEO_AVAILABLE
                        }
                        // Made visible first because a previous bind of this reused page may have
                        // hidden it.
                        binding.play.isVisible = true
                        when (availability) {
                            UnavailabilityMotivationEnum.REQUIRES_AUTHENTICATION -> {
                                binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(binding.play.context, R.drawable.ic_play_fill_small), null)
                                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_AUTH)
                            }
                            UnavailabilityMotivationEnum.REQUIRES_PURCHASE -> {
                                binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(binding.play.context, R.drawable.ic_purchase_small), null)
                                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_PURCHASE)
                            }
                            UnavailabilityMotivationEnum.REQUIRES_SUBSCRIPTION -> {
                                // Subscription is the only required action shown without an icon.
                                binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_SUBSCRIPTION)
                            }
                            UnavailabilityMotivationEnum.REQUIRES_PURCHASE_OR_SUBSCRIPTION -> {
                                binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(binding.play.context, R.drawable.ic_purchase_small), null)
                                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_SUBSCRIPTION_OR_PURCHASE)
                            }
                            UnavailabilityMotivationEnum.NO_VIDEO_AVAILABLE -> {
                                // Invisible rather than gone, so the button's space is kept.
                                binding.play.isInvisible = true
                            }
                            else -> {
                                binding.play.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(binding.play.context, R.drawable.ic_play_fill_small), null)
                                binding.play.text = binding.play.context.getString(R.string.CONTENT_ACTION_PLAY)
                            }
                        }

                    } ?: run {


                        // Placeholder page: a null tag disables the buttons, a skeleton covers the
                        // image, and the other views become invisible so the page layout keeps its
                        // size.
                        binding.container.tag = null
                        binding.image.run {
                            Koleton.skeletonLoader(context)
                                    .load(ViewSkeleton.Builder(context).target(this).build())
                        }

                        binding.logo.isInvisible = true
                        binding.trailer.isInvisible = true
                        binding.info.isInvisible = true
                        binding.play.isInvisible = true

                        binding.description?.isInvisible = true
                        binding.categotyTag?.isInvisible = true
                        binding.likedPercentage?.isInvisible = true
                    }
                }
            }
        }

        // The indicator, lifecycle and listener are wired once here, before initData supplies any
        // data.
        val carouselIndicator = binding.carouselIndicator
        binding.carousel.setIndicator(carouselIndicator)
        binding.carousel.registerLifecycle(lifecycle)
        binding.carousel.carouselListener = carouselListener
    }

    /**
     * The carousel is rebuilt only when content changes: for example, with three current items, a
     * new list of three whose second presentable differs counts as changed, while an identical
     * list or empty-to-empty does not. A null carousel always rebuilds into two placeholders.
     */
    fun initData(carousel: MyCarouselPlayable?, type: CarouselHeroViewType) {

        var changed = false
        val carouselItems = mutableListOf<CarouselItem>()

        carousel?.let {
            val newItems = mutableListOf<CarouselHeroViewItem>()
            carousel.carousables?.forEach {
                // Null carousables and entries without a presentable are skipped for both lists,
                // so they grow in step.
                it?.myPresentablePlayable?.let {
                    carouselItems.add(CarouselItem())
                    newItems.add(CarouselHeroViewItem(it, type))
                }
            }
            // The size test runs first and short-circuits, so items[index] is only read when both
            // lists have equal length; presentables are compared with != (equals).
            changed = newItems.size != items.size || newItems.filterIndexed { index, element ->
                element.presentable != items[index].presentable
            }.isNotEmpty()
            if (changed) {
                items = newItems
            }
        } ?: run {

            // Two placeholder items with null presentable and type, matched by two empty
            // CarouselItems, render as skeleton pages.
            items = mutableListOf()
            carouselItems.add(CarouselItem())
            carouselItems.add(CarouselItem())

            items.add(CarouselHeroViewItem(null, null))
            items.add(CarouselHeroViewItem(null, null))
            changed = true
        }

        if (changed) {
            // Data is cleared and infiniteCarousel flipped now, then flipped back on the next
            // main-thread pass before the new data is set, so the flag ends unchanged.
            binding.carousel.setData(emptyList())
            binding.carousel.infiniteCarousel = !binding.carousel.infiniteCarousel
            binding.carousel.post({
                binding.carousel.infiniteCarousel = !binding.carousel.infiniteCarousel
                // Checked when the posted block runs because a later initData call may have
                // replaced items in between; mismatched sizes would put onBindViewHolder positions
                // out of step with items.
                if (carouselItems.size == items.size) {
                    binding.carousel.setData(carouselItems)
                }
            })
        }
    }
}
