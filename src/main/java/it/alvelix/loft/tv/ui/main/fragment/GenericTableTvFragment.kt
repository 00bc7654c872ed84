/*
 * Shows one of three personal grids: preferred, liked or purchased titles. onCreate picks which
 * one from the current navigation destination. onCreateView builds the binding, view model link
 * and grid only once per fragment instance, but it attaches the observers and loads data on every
 * call. Preferred and liked read MainViewModel.profileList, and purchases read MainViewModel.me.
 * Each init method flattens nullable lists into MyPresentable items, switches between the grid,
 * the empty view and the offline view, and sends the list to GenericTvRecyclerAdapter only when it
 * differs from the list last shown.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvRvGenericBinding
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.BaseTvFragment

/**
 * Grid column count given to the StaggeredGridLayoutManager in initUI.
 */
private const val RV_SPAN = 4

@SuppressLint("NotifyDataSetChanged")
class GenericTableTvFragment : BaseTvFragment(), CarouselTvItemInterface {

    private lateinit var mainViewModel: MainViewModel
    private lateinit var type: GenericTableTvType
    private lateinit var binding: FragmentTvRvGenericBinding
    /**
     * Set on the first onCreateView; later calls reuse the existing binding and adapter and return
     * the same root view instead of inflating again.
     */
    private var inited: Boolean = false
    /**
     * The list last sent to the adapter, which init methods compare against. LOADING and retry
     * reset it to empty, so the next non-empty result cannot be skipped as equal, while an empty
     * result still matches it and does not refresh.
     */
    private var list: List<MyPresentable> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (!inited) {
            inited = true
            binding = FragmentTvRvGenericBinding.inflate(inflater, container, false)

            // Scoped to the activity, so profileList and me are shared with other fragments of the
            // same activity.
            mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
            initUI()
        }

        // Observers are tied to viewLifecycleOwner, so they are registered again for each new
        // view, and loadData runs for each view as well.
        initObserver()
        loadData()

        return binding.root
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, so type is set when loadData first reads it. Only these three
        // destinations assign it; reached from any other, the lateinit type stays unset and
        // reading it throws.
        when (findNavController().currentDestination?.id) {
            R.id.navigation_tv_preferred -> {
                type = GenericTableTvType.PREFERRED
            }
            R.id.navigation_tv_liked -> {
                type = GenericTableTvType.LIKED
            }
            R.id.navigation_tv_purchase -> {
                type = GenericTableTvType.PURCHASE
            }
        }

    }


    override fun onResume() {
        super.onResume()

        (activity as MainTvActivity).showMenuView()
        when (type) {
            GenericTableTvType.PREFERRED -> (activity as MainTvActivity).binding?.menu?.select(R.id.menu_preferred)
            GenericTableTvType.LIKED -> (activity as MainTvActivity).binding?.menu?.select(R.id.menu_liked)
            GenericTableTvType.PURCHASE -> (activity as MainTvActivity).binding?.menu?.select(R.id.menu_purchased)
        }

        println("GEN onResume " + lastFocused)

    }

    @SuppressLint("WrongConstant")
    private fun initUI() {

        // Retry clears list, shows six placeholders in the grid instead of the offline view, then
        // loads again. The skeletons stay until data or another error arrives.
        binding.offlineView.retry.setOnClickListener {
            list = arrayListOf()
            (binding.rv.adapter as GenericTvRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as GenericTvRecyclerAdapter).notifyDataSetChanged()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            loadData()
        }

        // Left from the home button moves focus to the menu opener.
        binding.openHome.nextFocusLeftId = R.id.menu_open
        binding.openHome.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.rv.apply {

            layoutManager = object : StaggeredGridLayoutManager(RV_SPAN, StaggeredGridLayoutManager.VERTICAL) {

                // Scrolls the focused child near the top instead of the default minimal scroll
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean
                ): Boolean {

                    // Scrolls only while the fragment is resumed; in other states focus changes
                    // leave the scroll position as it is.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // child.top is relative to the RecyclerView, so scrolling by top - 50 puts
                        // the child 50 px below the list's top edge; a child at top 430 scrolls by
                        // 380.
                        parent.smoothScrollBy(parent.scrollX, child.top - 50)
                    }
                    // Returning false reports that no immediate scroll was done; the smooth scroll
                    // above is the only scrolling.
                    return false
                }

            }
            // The fragment serves as the adapter's callback through CarouselTvItemInterface.
            adapter = GenericTvRecyclerAdapter(this@GenericTableTvFragment)
        }
    }


    private fun initObserver() {

        mainViewModel.profileList.observe(viewLifecycleOwner) {

            // A null value falls through to else and changes nothing.
            when (it?.state) {

                ModelDataState.LOADING -> {
                    // Shows six placeholder cells while the profile list loads.
                    list = arrayListOf()
                    (binding.rv.adapter as GenericTvRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as GenericTvRecyclerAdapter).notifyDataSetChanged()
                }
                ModelDataState.ERROR -> {
                    // Errors hide both the grid and the empty view and show the offline view. Only
                    // OFFLINE and GENERIC set its image and text; other error types keep whatever
                    // it showed before.
                    binding.rv.visibility = View.GONE
                    binding.empty.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE
                    when (it.error?.errorType) {
                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }
                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }
                        else -> {}
                    }
                }
                ModelDataState.DATA -> {

                    // DATA with null data does nothing, and the PURCHASE grid ignores profileList
                    // entirely.
                    if (it.data != null) {

                        when (type) {
                            GenericTableTvType.PREFERRED -> initPreferred()
                            GenericTableTvType.LIKED -> initLiked()
                            else -> {}
                        }
                    }

                }
                else -> {}
            }


        }

        // me only fills the purchase grid, but a null me shows the offline view for every type, so
        // it also hides a preferred or liked grid.
        mainViewModel.me.observe(viewLifecycleOwner) {

            if (it?.me != null) {
                when (type) {
                    GenericTableTvType.PURCHASE -> initPurchase()
                    else -> {}
                }

            } else {
                binding.rv.visibility = View.GONE
                binding.empty.visibility = View.GONE
                binding.offlineView.root.visibility = View.VISIBLE

            }

        }

    }


    /**
     * Preferred and liked reuse profile data already held by the view model and fetch only when it
     * is missing. Purchases call retrieveMe on every load, and initPurchase runs from the me
     * observer.
     */
    private fun loadData() {

        when (type) {

            GenericTableTvType.PREFERRED -> {
                if (mainViewModel.profileList.value?.data != null) {
                    initPreferred()
                } else {
                    mainViewModel.retrieveProfileList()
                }
            }

            GenericTableTvType.LIKED -> {
                if (mainViewModel.profileList.value?.data != null) {
                    initLiked()
                } else {
                    mainViewModel.retrieveProfileList()
                }
            }

            GenericTableTvType.PURCHASE -> {
                mainViewModel.retrieveMe()
            }

        }

    }

    /**
     * Joins series, show and season purchases in that order and skips null entries and entries
     * without a presentable; for example 2 series, 0 shows and 1 season give three cells.
     */
    private fun initPurchase() {

        val me = mainViewModel.me.value?.me
        if (me != null) {

            var list: MutableList<MyPresentable> = mutableListOf()

            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            binding.empty.visibility = View.GONE

            me.myUser.series_purchases?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            me.myUser.show_purchases?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            me.myUser.season_purchases?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            // An empty result swaps the grid for the purchase empty message. A non-empty one needs
            // nothing here, because the views were already set above.
            if (list.size != 0) {

            } else {
                binding.rv.visibility = View.GONE
                binding.offlineView.root.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE

                binding.emptyTextTitle.setText(R.string.MYTVLOFT_TAB_PURCHASED_TITLE_EMPTY)
                binding.emptyTextContent.setText(R.string.MYTVLOFT_TAB_PURCHASED_CONTENT_EMPTY)
                binding.emptyImage.setImageResource(R.drawable.ic_large_cart)

            }

            // this.list is the field and list is the local. List equality compares elements with
            // their equals, so a result equal to the one shown skips notifyDataSetChanged.
            if(this.list != list) {
                this.list = list
                (binding.rv.adapter as GenericTvRecyclerAdapter).updateData(list)
                (binding.rv.adapter as GenericTvRecyclerAdapter).notifyDataSetChanged()
            }

        }

    }

    /**
     * Same flow as initPurchase over preferred series, then preferred shows, with the preferred
     * empty message.
     */
    private fun initPreferred() {

        val profileList = mainViewModel.profileList.value?.data
        if (profileList != null) {
            var list: MutableList<MyPresentable> = mutableListOf()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            binding.empty.visibility = View.GONE
            profileList.preferred_series?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            profileList.preferred_shows?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            if (list.size != 0) {

            } else {
                binding.rv.visibility = View.GONE
                binding.offlineView.root.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE

                binding.emptyTextTitle.setText(R.string.MYTVLOFT_TAB_PREFERRED_TITLE_EMPTY)
                binding.emptyTextContent.setText(R.string.MYTVLOFT_TAB_PREFERRED_CONTENT_EMPTY)
                binding.emptyImage.setImageResource(R.drawable.ic_large_preferred)

            }

            if(this.list != list) {
                this.list = list
                (binding.rv.adapter as GenericTvRecyclerAdapter).updateData(list)
                (binding.rv.adapter as GenericTvRecyclerAdapter).notifyDataSetChanged()
            }

        }

    }

    /**
     * Same flow over liked series, then liked shows, with the liked empty message.
     */
    private fun initLiked() {

        val profileList = mainViewModel.profileList.value?.data
        if (profileList != null) {
            var list: MutableList<MyPresentable> = mutableListOf()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            binding.empty.visibility = View.GONE
            profileList.liked_series?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            profileList.liked_shows?.forEach { item ->
                item?.let {
                    item.myPresentable?.let { list.add(it) }
                }
            }

            if (list.size != 0) {

            } else {
                binding.rv.visibility = View.GONE
                binding.offlineView.root.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE

                binding.emptyTextTitle.setText(R.string.MYTVLOFT_TAB_LIKED_TITLE_EMPTY)
                binding.emptyTextContent.setText(R.string.MYTVLOFT_TAB_LIKED_CONTENT_EMPTY)
                binding.emptyImage.setImageResource(R.drawable.ic_large_like)

            }

            if(this.list != list) {
                this.list = list
                (binding.rv.adapter as GenericTvRecyclerAdapter).updateData(list)
                (binding.rv.adapter as GenericTvRecyclerAdapter).notifyDataSetChanged()
            }

        }

    }


    // Null entries act as loading placeholders in the adapter
    private fun loaderList(): MutableList<MyPresentable?> {

        // Six nulls give six skeleton cells: with RV_SPAN at 4, that is one full row and two more.
        var list: MutableList<MyPresentable?> = arrayListOf()
        list.add(null)
        list.add(null)
        list.add(null)
        list.add(null)
        list.add(null)
        list.add(null)

        return list

    }


    /**
     * Stores the focused view in lastFocused, then asks the activity to open the item's detail.
     */
    override fun carouselItemSelected(item: CarouselTvItem) {
        lastFocused = activity?.currentFocus
        (activity as MainTvActivity).openDetail(item)
    }

    /**
     * Selection by MyPresentable does nothing here; only the CarouselTvItem overload opens a
     * detail.
     */
    override fun carouselItemSelected(item: MyPresentable?) {

    }

    /**
     * Focus events need no handling in this grid.
     */
    override fun carouselItemFocused(item: CarouselTvItem) {

    }


}
