/*
 * Builds the TV home screen. It shows a vertical list of carousel rows taken from the home page
 * state in MainTvViewModel, plus a keep-watching row made from the profile in MainViewModel. A
 * preview panel shows the focused item's image, logo, description, category tag and liked
 * percentage. Both view models feed one path: each observer calls initList, which turns the page
 * state into placeholder rows, the error view, or real rows for HomeTvRecyclerAdapter. Focus
 * callbacks are debounced through a shared Timer before the preview methods run on the main
 * thread, and overlayShowing keeps the overlay fade in step.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvRvPreviewGenericBinding
import it.alvelix.loft.extension.textColor
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.main.MainTvViewModel
import it.alvelix.loft.tv.ui.view.carousel.CarouselKeepWatchingTvItemInterface
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.BaseTvFragment
import java.util.Timer
import java.util.TimerTask
import koleton.Koleton
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class HomeTvFragment: BaseTvFragment(), CarouselTvItemInterface, CarouselKeepWatchingTvItemInterface {
    /**
     * The binding and view models are created only on the first onCreateView. A recreated view
     * gets the same binding back, while observers and the home request are set up again on every
     * call.
     */
    private var inited = false
    private lateinit var binding: FragmentTvRvPreviewGenericBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var mainTvViewModel: MainTvViewModel
    /**
     * Records whether the overlay was last faded in. Because of this, show and hide animate only
     * on a real change, and fillAfter keeps the overlay at its final alpha between animations.
     */
    private var overlayShowing = false
    /**
     * Holds the rows last handed to the adapter. initList compares against it to skip identical
     * refreshes, and retry empties it so the loading branch shows placeholders again.
     */
    private var homeList: MutableList<HomeTvCell> = mutableListOf()

    /**
     * Replaced on every focus change and cancelled in onDestroy.
     */
    private var focusChangeTimer = Timer()
    /**
     * Debounce in milliseconds. If focus passes over three items within 400 ms, only the last one
     * gets its preview drawn.
     */
    private val focusChangeDelay: Long = 400

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!inited) {
            inited = true

            binding = FragmentTvRvPreviewGenericBinding.inflate(inflater, container, false)
            mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
            mainTvViewModel = ViewModelProvider(requireActivity()).get(MainTvViewModel::class.java)

            initUI()
        }

        // These observers are tied to viewLifecycleOwner, so they drop when the view is destroyed
        // and must be added again each time a view is returned.
        initObserver()
        initData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainTvActivity).showMenuView()
        (activity as MainTvActivity)?.binding?.menu?.select(R.id.menu_home)
    }

    override fun onDestroy() {
        focusChangeTimer.cancel()
        super.onDestroy()
    }

    private fun initUI() {
        // Retry resets the list to placeholders and shows the loader before asking the view model
        // for the home page again. With homeList empty, the next DATA state is always treated as
        // new.
        binding.offlineView.retry.setOnClickListener {
            homeList = mutableListOf()
            (binding.rv.adapter as HomeTvRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as HomeTvRecyclerAdapter).notifyDataSetChanged()

            binding.rv.visibility = View.VISIBLE

            binding.detailLoader.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE

            mainTvViewModel.retrieveHome()

        }

        // Setting up the adapter is posted so that binding.root.width has been measured when the
        // adapter is built; before layout it is 0. initData posts its request after this block, so
        // the adapter is set before that request runs.
        val lm = HomeTvLayoutManager(this, activity)
        binding.rv.post{
            binding.rv.apply {
                layoutManager = lm
                adapter = HomeTvRecyclerAdapter(this@HomeTvFragment, this@HomeTvFragment, binding.root.width)
                // Scroll state is restored only once the adapter has items, not against the
                // placeholder-free empty list.
                adapter!!.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
    }

    private fun initObserver() {
        // A profile change rebuilds rows only once the page has a value, because the keep-watching
        // row is placed among the page's carousels.
        mainViewModel.profile.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if(mainTvViewModel.page.value != null) {
                    initList()
                }
            }
        })

        mainTvViewModel.page.observe(viewLifecycleOwner, Observer {
            initList()
        })
    }

    private fun initData() {
        binding.rv.post{
            mainTvViewModel.retrieveHome()
        }
    }

    private fun initList() {
        // A null page or any other state leaves the screen unchanged.
        when(mainTvViewModel.page.value?.state) {
            ModelDataState.LOADING -> {
                // Placeholders appear only when nothing has been shown yet. A reload with rows on
                // screen keeps them instead of flashing placeholders.
                if(homeList.isEmpty()) {
                    (binding.rv.adapter as HomeTvRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as HomeTvRecyclerAdapter).notifyDataSetChanged()
                }
            }
            ModelDataState.ERROR -> {
                binding.rv.visibility = View.GONE

                binding.detailLoader.hideSkeleton()
                binding.detailLoader.visibility = View.GONE

                binding.offlineView.root.visibility = View.VISIBLE

                // Error types other than OFFLINE and GENERIC keep whatever image and label the
                // offline view already had.
                when(mainTvViewModel.page.value?.error?.errorType) {
                    ModelDataErrorType.OFFLINE -> {
                        binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                        binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)}
                    ModelDataErrorType.GENERIC -> {
                        binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                        binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)}
                    else -> {}
                }
            }
            ModelDataState.DATA -> {
                // In the DATA state, both the page value and its data are assumed to be non-null.
                val data = mainTvViewModel.page.value!!.data!!

                // Rows are ordered as HERO carousels first, then keep watching, then HORIZONTAL,
                // VERTICAL and EPISODE carousels as horizontal rows, with RANKED ones interleaved
                // in page order. For example, page [HORIZONTAL A, HERO H, RANKED R] with one valid
                // watch gives [H, keep watching, A, R].
                val list = mutableListOf<HomeTvCell>()

                data.page_carousels
                    ?.filterNotNull()
                    ?.forEach { carousel ->
                        when (carousel.myTvCarousel.type) {
                            CarouselTypeEnum.HERO ->
                                list.add(HomeTvCell(HomeTvCellType.CAROUSEL_HORIZONTAL, carousel.myTvCarousel))
                            else -> {}
                        }
                    }

                mainViewModel.profile.value?.let { profile ->
                    val watchList = mutableListOf<MyWatch>()
                    // A watch entry is kept only if it has an onShow with no availability error.
                    // When none qualify, no keep-watching row is added.
                    profile.watchings?.filterNotNull()?.forEach { watch ->
                        // add only shows whose content_availability_error is null
                        if (watch.myWatch?.show?.myPresentablePlayable?.onShow != null
                            && watch.myWatch.show.myPresentablePlayable.onShow.content_availability_error == null) {
                            watchList.add(watch.myWatch)
                        }
                    }
                    if (watchList.isNotEmpty()) {
                        list.add(HomeTvCell(HomeTvCellType.KEEP_WATCHING, watchList))
                    }
                }

                data.page_carousels
                    ?.filterNotNull()
                    ?.forEach { carousel ->
                        when (carousel.myTvCarousel.type) {
                            CarouselTypeEnum.HORIZONTAL,
                            CarouselTypeEnum.VERTICAL,
                            CarouselTypeEnum.EPISODE ->
                                list.add(HomeTvCell(HomeTvCellType.CAROUSEL_HORIZONTAL, carousel.myTvCarousel))
                            CarouselTypeEnum.RANKED ->
                                list.add(HomeTvCell(HomeTvCellType.RANKED, carousel.myTvCarousel))
                            else -> {}
                        }
                    }

                // The lists are compared element by element with HomeTvCell equality. Unchanged
                // content skips notifyDataSetChanged, so the focused row is not rebound.
                if(homeList != list) {
                    homeList = list

                    (binding.rv.adapter as HomeTvRecyclerAdapter).updateData(list)
                    (binding.rv.adapter as HomeTvRecyclerAdapter).notifyDataSetChanged()

                    // Posted so that it runs after the new rows are laid out. initListFocus is
                    // called only when the activity has no focused view, such as on first load.
                    binding.rv.post {
                        if ((activity as MainTvActivity)?.currentFocus == null) {
                            CoroutineScope(Dispatchers.IO).async {
                                initListFocus()
                            }
                        }
                    }

                    binding.rv.visibility = View.VISIBLE

                    binding.detailLoader.visibility = View.VISIBLE
                    binding.offlineView.root.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Produces two empty horizontal rows as placeholders. Passing null to showPreview switches the
     * preview panel to its skeleton while loading.
     */
    private fun loaderList(): MutableList<HomeTvCell> {
        val list = mutableListOf<HomeTvCell>()
        showPreview(null)
        list.add(HomeTvCell(HomeTvCellType.CAROUSEL_HORIZONTAL))
        list.add(HomeTvCell(HomeTvCellType.CAROUSEL_HORIZONTAL))
        return list
    }

    /**
     * Fades the overlay in over 200 ms when a new item gains focus, covering the stale preview
     * until the debounced one is drawn.
     */
    private fun showPreviewOverlay() {
        if(!overlayShowing) {
            overlayShowing = true
            val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
            fadeIn.fillAfter = true
            fadeIn.duration = 200
            binding.overlay.startAnimation(fadeIn)
        }
    }

    private fun hidePreviewOverlay() {
        if(overlayShowing) {
            overlayShowing = false
            val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 200
            fadeOut.fillAfter = true
            binding.overlay.startAnimation(fadeOut)
        }
    }

    /**
     * A null item, or one without tvPresentable, shows the skeleton and hides the info block.
     * Otherwise the panel is filled and the skeleton removed. The overlay is faded out first
     * because focusing faded it in.
     */
    fun showPreview(item: CarouselTvItem?) {
        hidePreviewOverlay()
        if (item?.tvPresentable != null) {
            binding.description.text = item.tvPresentable.abstract ?: ""

            Glide.with(this)
                .load(item.tvPresentable.logo)
                .into(binding.logo)

            Glide.with(this)
                .load(item.tvPresentable.asset_large)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)

            // Only the first category drives the tag and the liked percentage. A null first
            // category leaves both as they were.
            if((item.tvPresentable.categories?.size ?: 0) >= 1) {
                (item.tvPresentable.categories!![0])?.let { category ->
                    binding.categotyTag.visibility = View.VISIBLE
                    binding.categotyTag.text= category.title ?: ""

                    val shape = binding.categotyTag.background
                    val shapeGradient = (shape as GradientDrawable)
                    try {
                        // Any leading '#' is stripped and one is added, so "ff0000" and "#ff0000"
                        // both parse, and a null color becomes white. On a parse failure only the
                        // background falls back to white; the text color keeps its previous value.
                        val parsedColor = Color.parseColor("#" + (category.color?.replace("#", "") ?: "ffffff"))
                        binding.categotyTag.setTextColor(parsedColor.textColor)
                        shapeGradient.setColor(parsedColor)
                    } catch (e: Exception) {
                        shapeGradient.setColor(Color.WHITE)
                    }

                    // A series percentage, when present, overrides the show's, and a missing value
                    // counts as 0. For example, show 65 and series 80 gives 80, which passes the
                    // 70 threshold and is displayed.
                    var likedPercentage = item.tvPresentable.onShow?.liked_percentage ?: 0

                    item.tvPresentable.onSeries?.liked_percentage?.let { like_percentage ->
                        likedPercentage = like_percentage
                    }

                    if(likedPercentage >= 70) {
                        binding.likedPercentage.visibility = View.VISIBLE
                        binding.likedPercentage.text = getString(R.string.DETAIL_LIKED_PERCENTAGE, likedPercentage)
                    } else {
                        binding.likedPercentage.visibility = View.GONE
                    }

                    try {
                        // The liked percentage text uses the category color, falling back to white
                        // when it cannot be parsed.
                        val parsedColor = Color.parseColor("#" + (category.color?.replace("#", "") ?: "ffffff"))
                        binding.likedPercentage.setTextColor(parsedColor)
                    } catch (e: Exception) {
                        binding.likedPercentage.setTextColor(Color.WHITE)
                    }
                }
            } else {
                binding.categotyTag.visibility = View.INVISIBLE
                binding.likedPercentage.visibility = View.GONE
            }

            binding.detailLoader.hideSkeleton()
            binding.infoContainer.visibility = View.VISIBLE

            binding.imageOverlayY.bringToFront()
            binding.imageOverlayY.bringToFront()
        } else {
            Koleton.skeletonLoader(binding.detailLoader.context)
                .load(ViewSkeleton.Builder(binding.detailLoader.context)
                    .target(binding.detailLoader)
                    .build()
                )
            binding.infoContainer.visibility = View.INVISIBLE
        }
    }

    fun showKeepWatchingPreview(item: MyWatch) {
        hidePreviewOverlay()

        // For an episode whose season has a series, the logo and poster come from the series but
        // the description comes from the episode. Otherwise the playable's own logo, poster and
        // abstract are used.
        val series = item.show?.myPresentablePlayable?.onShow?.season?.series
        if (series != null) {

            Glide.with(this)
                .load(series.logo)
                .into(binding.logo)

            Glide.with(this)
                .load(series.asset_poster_tv)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)

            binding.description.text = item.show?.myPresentablePlayable?.description


        } else {
            Glide.with(this)
                .load(item.show?.myPresentablePlayable?.logo)
                .into(binding.logo)

            Glide.with(this)
                .load(item.show?.myPresentablePlayable?.asset_poster_tv)
                .placeholder(R.drawable.placeholder_horizontal)
                .into(binding.image)

            binding.description.text = item.show?.myPresentablePlayable?.abstract
        }

        // Applies the same first-category, color and liked-percentage rules as showPreview.
        if((item.show?.myPresentablePlayable?.categories?.size ?: 0) >= 1) {
            (item.show?.myPresentablePlayable?.categories!![0])?.let { category ->
                binding.categotyTag.visibility = View.VISIBLE
                binding.categotyTag.text= category.title ?: ""

                val shape = binding.categotyTag.background
                val shapeGradient = (shape as GradientDrawable)
                try {
                    val parsedColor = Color.parseColor("#" + (category.color?.replace("#", "") ?: "ffffff"))
                    binding.categotyTag.setTextColor(parsedColor.textColor)
                    shapeGradient.setColor(parsedColor)
                } catch (e: Exception) {
                    shapeGradient.setColor(Color.WHITE)
                }

                var likedPercentage = item.show.myPresentablePlayable.onShow?.liked_percentage ?: 0

                item.show.myPresentablePlayable.onSeries?.liked_percentage?.let { like_percentage ->
                    likedPercentage = like_percentage
                }

                if(likedPercentage >= 70) {
                    binding.likedPercentage.visibility = View.VISIBLE
                    binding.likedPercentage.text = getString(R.string.DETAIL_LIKED_PERCENTAGE, likedPercentage)
                } else {
                    binding.likedPercentage.visibility = View.GONE
                }

                try {
                    val parsedColor = Color.parseColor("#" + (category.color?.replace("#", "") ?: "ffffff"))
                    binding.likedPercentage.setTextColor(parsedColor)
                } catch (e: Exception) {
                    binding.likedPercentage.setTextColor(Color.WHITE)
                }
            }
        } else {
            binding.categotyTag.visibility = View.INVISIBLE
            binding.likedPercentage.visibility = View.GONE
        }

        // The skeleton is removed and the info shown here unconditionally, since a watch entry
        // always has something to display.
        binding.detailLoader.hideSkeleton()
        binding.infoContainer.visibility = View.VISIBLE

        binding.imageOverlayY.bringToFront()
        binding.imageOverlayY.bringToFront()
    }

    // ui events

    override fun carouselItemSelected(item: CarouselTvItem) {
        // The focused view is stored before opening the detail so focus can be restored on return.
        // The open is posted to run after the current event.
        setLastFocused(activity?.currentFocus)

        binding.rv.post {
            (activity as MainTvActivity)?.openDetail(item)
        }
    }

    override fun carouselItemFocused(item: CarouselTvItem) {
        // Focus events that arrive while the fragment is not resumed, such as during screen
        // transitions, do not start a preview.
        if(lifecycle.currentState == Lifecycle.State.RESUMED) {
            showPreviewOverlay()
            // A fresh Timer is needed on each change because a cancelled java.util.Timer cannot
            // schedule again. Cancelling also drops the pending preview for the previous item.
            focusChangeTimer.cancel()
            focusChangeTimer = Timer()
            focusChangeTimer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's background thread, so the preview, which
                    // touches views, is dispatched to the main thread.
                    CoroutineScope(Dispatchers.Main).async {
                        this@HomeTvFragment.showPreview(item)
                    }
                }
            }, focusChangeDelay)
        }
    }

    override fun carouselKeepWatchingItemSelected(item: MyWatch) {
        // Selecting a keep-watching entry starts playback directly with the show id and its
        // availability error. Entries without onShow do nothing.
        item.show?.myPresentablePlayable?.onShow?.let { show ->
            (activity as MainTvActivity)?.playVideo(show.id, show.content_availability_error)
        }
    }

    /**
     * Debounced the same way as carouselItemFocused, and shares the same Timer, so focus moving
     * between row types cancels the other kind's pending preview.
     */
    override fun carouselKeepWatchingItemFocused(item: MyWatch) {
        if(lifecycle.currentState == Lifecycle.State.RESUMED) {
            showPreviewOverlay()
            focusChangeTimer.cancel()
            focusChangeTimer = Timer()
            focusChangeTimer.schedule(object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).async {
                        this@HomeTvFragment.showKeepWatchingPreview(item)
                    }
                }
            }, focusChangeDelay)
        }
    }

    /**
     * Selection by MyPresentable is not handled on this screen.
     */
    override fun carouselItemSelected(item: MyPresentable?) {}

}
