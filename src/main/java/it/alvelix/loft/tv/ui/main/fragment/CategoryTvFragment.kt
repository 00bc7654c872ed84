/*
 * Shows a TV category page: a preview pane above a RecyclerView of carousel rows, fed by a
 * CategoryViewModel that loads the category whose id arrives in the "ID" argument. The view
 * model's LiveData drives the screen. While loading, the list shows two placeholder rows. On
 * error, the list is hidden and an offline panel with a retry button appears. On data, the list
 * gets at most three rows: hero, shows and series. Carousel items call back through
 * CarouselTvItemInterface; a focus fades the overlay in and, after a 400 ms Timer debounce, fills
 * the preview with that item's details.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvRvPreviewGenericBinding
import it.alvelix.loft.extension.textColor
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyTvCarousel
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.fragment.category.CategoryViewModel
import it.alvelix.loft.util.BaseTvFragment
import java.util.Timer
import java.util.TimerTask
import koleton.Koleton
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class CategoryTvFragment : BaseTvFragment(), CarouselTvItemInterface {
    /**
     * Guards one-time setup so the binding and view model survive view recreation: later
     * onCreateView calls return the same root view with its adapter and scroll state.
     */
    private var inited = false
    private lateinit var binding : FragmentTvRvPreviewGenericBinding
    private lateinit var categoryViewModel: CategoryViewModel
    private var overlayShowing = false
    /**
     * Last rows pushed to the adapter, compared with each new result to skip redundant adapter
     * resets.
     */
    private var list : List<CategoryTvCell> = mutableListOf()
    /**
     * Replaced on every focus change because a cancelled Timer cannot schedule new tasks.
     */
    private var focusChangeTimer = Timer()
    private val focusChangeDelay: Long = 400

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!inited) {
            inited = true
            binding = FragmentTvRvPreviewGenericBinding.inflate(inflater, container, false)
            categoryViewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
            // The "ID" argument is required; a missing one throws here.
            categoryViewModel.categoryId = arguments?.getString("ID")!!
            initUI()
        }
        // Runs on every onCreateView because the observation is bound to viewLifecycleOwner, which
        // ends with each view.
        initObserver()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity!! as MainTvActivity).showBackView()
    }

    override fun onDestroy() {
        // Drops any pending preview task so it cannot fire after the fragment is gone.
        this.focusChangeTimer.cancel()
        super.onDestroy()
    }

    private fun initUI() {
        val fragment = this

        // Retry restores the placeholder rows, swaps the offline panel back for the list and asks
        // the view model to load again.
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as CategoryTvRecyclerAdapter).updateData(fragment.loaderList())
            (binding.rv.adapter as CategoryTvRecyclerAdapter).notifyDataSetChanged()
            binding.rv.setVisibility(View.VISIBLE)
            binding.offlineView.root.visibility = View.GONE
            categoryViewModel.retrieveTvCategory()
        }

        val lm = CategoryTvLayoutManager(fragment, activity)
        // Deferred until layout so binding.root.width is measured when handed to the adapter, and
        // so loading starts only after the adapter the observer casts to exists.
        binding.rv.post {
            binding.rv.layoutManager = lm
            binding.rv.adapter = CategoryTvRecyclerAdapter(fragment, binding.root.width)
            // A restored scroll position is held back until the adapter has items, so it is not
            // lost on the empty list.
            binding.rv.adapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            categoryViewModel.retrieveTvCategory()
        }
    }

    private fun initObserver() {
        val fragment = this
        categoryViewModel.tvCategory.observe(viewLifecycleOwner) { myTvCategory ->
            when(myTvCategory?.state) {
                ModelDataState.LOADING -> {
                    (binding.rv.adapter as CategoryTvRecyclerAdapter).updateData(fragment.loaderList())
                    (binding.rv.adapter as CategoryTvRecyclerAdapter).notifyDataSetChanged()
                }
                ModelDataState.ERROR -> {
                    binding.rv.setVisibility(View.GONE)
                    binding.offlineView.root.visibility = View.VISIBLE

                    // Other error types leave the image and label as they were.
                    when (myTvCategory.error?.errorType) {
                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.text = getString(R.string.GENERIC_ERROR)
                        }

                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.text = getString(R.string.GENERIC_OFFLINE)
                        }
                        else -> {

                        }
                    }
                }

                ModelDataState.DATA -> {
                    // Rows are built in a fixed order: hero first, then shows, then series.
                    myTvCategory.data?.let { data ->
                        val newItemList = mutableListOf<CategoryTvCell>()

                        data.carousel?.myTvCarousel?.let { carousel ->
                            if (carousel.type == CarouselTypeEnum.HERO && (carousel.carousables?.size ?: 0) > 0) {
                                newItemList.add(CategoryTvCell(CategoryTvCellType.CAROUSEL_HORIZONTAL, carousel))
                            }
                        }

                        // SHOW
                        val showList = mutableListOf<MyTvCarousel.Carousable>()
                        // Null shows and shows without a presentable are skipped; each remaining
                        // one is wrapped in a Carousable with an empty id.
                        data.shows?.forEach { show ->
                            show?.myTvPresentable?.let { presentable ->
                                val newPresentable = presentable.copy(asset_large = presentable.asset_large)
                                val newCarousable = MyTvCarousel.Carousable("", myTvPresentable = newPresentable)
                                showList.add(newCarousable)
                            }
                        }
                        if (showList.isNotEmpty()) {
                            // Shows become one synthetic horizontal carousel titled from a string
                            // resource, added only when at least one show survived.
                            newItemList.add(CategoryTvCell(CategoryTvCellType.CAROUSEL_HORIZONTAL, MyTvCarousel("", "-1", CarouselTypeEnum.HORIZONTAL, getString(
                                R.string.CATEGORY_CAROUSEL_SHOW), showList)))
                        }

                        // SERIES
                        val seriesList = mutableListOf<MyTvCarousel.Carousable>()
                        data.series?.forEach { series ->
                            series?.myTvPresentable?.let { presentable ->
                                val newPresentable = presentable.copy(asset_large = presentable.asset_large)
                                val newCarousable = MyTvCarousel.Carousable("", myTvPresentable = newPresentable)
                                seriesList.add(newCarousable)
                            }
                        }
                        if (seriesList.isNotEmpty()) {
                            newItemList.add(CategoryTvCell(CategoryTvCellType.CAROUSEL_HORIZONTAL, MyTvCarousel("", "-1", CarouselTypeEnum.HORIZONTAL, getString(
                                R.string.CATEGORY_CAROUSEL_SERIES), seriesList)))
                        }

                        // List equality compares element by element, so a reload with identical
                        // content leaves the adapter untouched.
                        if (fragment.list != newItemList) {
                            fragment.list = newItemList

                            (binding.rv.adapter as CategoryTvRecyclerAdapter).updateData(newItemList)
                            (binding.rv.adapter as CategoryTvRecyclerAdapter).notifyDataSetChanged()

                            binding.rv.post {
                                if ((activity!! as MainTvActivity).currentFocus == null) {
                                    CoroutineScope(Dispatchers.IO).async {
                                    }
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Also clears the preview through showPreview(null), which puts the skeleton over the details
     * while the two empty rows act as placeholders.
     */
    private fun loaderList(): MutableList<CategoryTvCell> {
        val loaderList = mutableListOf<CategoryTvCell>()
        showPreview(null)
        loaderList.add(CategoryTvCell(CategoryTvCellType.CAROUSEL_HORIZONTAL))
        loaderList.add(CategoryTvCell(CategoryTvCellType.CAROUSEL_HORIZONTAL))
        return loaderList
    }

    private fun showPreviewOverlay() {
        // The flag makes repeated calls no-ops, so a fade-in only runs when the overlay is
        // actually hidden.
        if (!this.overlayShowing) {
            this.overlayShowing = true
            val myAnim = AlphaAnimation(0.0f, 1.0f)
            // fillAfter keeps the overlay at the final alpha once the 200 ms fade ends.
            myAnim.fillAfter = true
            myAnim.duration = 200
            binding.overlay.startAnimation(myAnim)
        }
    }

    private fun hidePreviewOverlay() {
        if (this.overlayShowing) {
            this.overlayShowing = false
            val myAnim = AlphaAnimation(1.0f, 0.0f)
            myAnim.duration = 200
            myAnim.fillAfter = true
            binding.overlay.startAnimation(myAnim)
        }
    }

    /**
     * Hides the overlay and then either fills the info pane from the item's presentable and
     * returns early, or, for a null item or presentable, shows the skeleton and hides the info
     * pane.
     */
    fun showPreview(item: CarouselTvItem?) {
        hidePreviewOverlay()
        // The plain let also runs on null, which is why the null check sits inside the block.
        item?.tvPresentable.let { presentable ->
            if (presentable != null) {
                binding.description.text = presentable.abstract ?: ""

                Glide.with(this)
                    .load(presentable.logo)
                    .into(binding.logo)

                Glide.with(this)
                    .load(presentable.asset_large_category)
                    .placeholder(R.drawable.placeholder_horizontal)
                    .into(binding.image)

                // categoty
                if ((presentable.categories?.size ?: 0) >= 1) {
                    presentable.categories!![0]?.let { category ->
                        binding.categotyTag.visibility = View.VISIBLE
                        binding.categotyTag.text = category.title ?: ""
                        val shape = binding.categotyTag.background as GradientDrawable
                        var color: Int
                        try {
                            // Any '#' is stripped and one is prefixed, so "ff0000" and "#ff0000"
                            // both parse; a null color becomes white, and an unparsable string
                            // throws and is caught below.
                            color = Color.parseColor("#${category.color?.replace("#", "")?: "ffffff"}")
                            binding.categotyTag.setTextColor(color.textColor)
                            shape.setColor(color)
                        } catch (e: Exception) {
                            // On a parse failure only the background falls back to white; the text
                            // color keeps its previous value.
                            shape.setColor(Color.WHITE)
                        }
                        // series percentage wins over show percentage, shown only from 70 up
                        val likedPercentage = presentable.onSeries?.liked_percentage ?: presentable.onShow?.liked_percentage ?: 0
                        // For example, onSeries 65 with onShow 90 yields 65, so the label is
                        // hidden; show data is used only when the series value is null.
                        if (likedPercentage >= 70) {
                            binding.likedPercentage.visibility = View.VISIBLE
                            binding.likedPercentage.text = getString(R.string.DETAIL_LIKED_PERCENTAGE, likedPercentage)
                        }else{
                            binding.likedPercentage.visibility = View.GONE
                        }
                        try {
                            // The same category color tints the percentage text, with white when
                            // it cannot be parsed.
                            color = Color.parseColor("#${category.color?.replace("#", "")?: "ffffff"}")
                            binding.likedPercentage.setTextColor(color)
                        } catch (e: Exception) {
                            binding.likedPercentage.setTextColor(Color.WHITE)
                        }
                    }
                } else {
                    binding.categotyTag.visibility = View.INVISIBLE
                    binding.likedPercentage.visibility = View.GONE
                }
                // The skeleton is removed before the info container is shown, so both never appear
                // together.
                binding.detailLoader.hideSkeleton()
                binding.infoContainer.visibility = View.VISIBLE
                binding.imageOverlayY.bringToFront()
                binding.imageOverlayY.bringToFront()

                // Returning here skips the skeleton path below, which is reserved for the
                // no-presentable case.
                return
            }
        }

        Koleton.skeletonLoader(binding.detailLoader.context)
            .load(ViewSkeleton.Builder(binding.detailLoader.context).target(binding.detailLoader).build())
        binding.infoContainer.visibility = View.INVISIBLE
    }

    /*
    Carousel Interface
    */
    override fun carouselItemSelected(item: CarouselTvItem) {
        // Records the focused view through setLastFocused before opening the detail screen for
        // this item.
        setLastFocused(activity?.currentFocus)
        (activity!! as MainTvActivity).openDetail(item)
    }

    override fun carouselItemFocused(item: CarouselTvItem) {
        // Focus events that arrive while the fragment is not resumed change nothing.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            this.showPreviewOverlay()

            // Debounce: each focus cancels the pending task, so moving across three items 100 ms
            // apart loads only the last item's preview, 400 ms after it gained focus.
            this.focusChangeTimer.cancel()
            this.focusChangeTimer = Timer()
            this.focusChangeTimer.schedule(object : TimerTask() {
                override fun run() {
                    //because timer create other thread
                    CoroutineScope(Dispatchers.Main).async {
                        // Checked again because the fragment may have paused during the delay.
                        if (this@CategoryTvFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            this@CategoryTvFragment.showPreview(item)
                        }
                    }
                }
            }, this.focusChangeDelay)
        }
    }

    /**
     * This overload is intentionally a no-op; selection is handled by the CarouselTvItem version.
     */
    override fun carouselItemSelected(item: MyPresentable?) {
        //None
    }
}
