/*
 * Shows the home screen as a list of carousel rows built from the activity-scoped view model's
 * page and profile data, and passes row clicks on to the hosting MainActivity. onCreateView
 * inflates the binding once per fragment instance. Then, on every view creation, it adds the menu,
 * attaches the observers and asks the view model for the home page. Each page or profile emission
 * reruns initList, which turns the page's load state into the error view, placeholder rows, or a
 * rebuilt list of HomeCell rows for HomeRecyclerAdapter. The adapter is only created in a posted
 * runnable, so code that reaches it earlier treats it as absent.
 */
package it.alvelix.loft.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastButtonFactory
import it.alvelix.loft.PageQuery
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentHomeBinding
import it.alvelix.loft.fragment.MyWatch
import it.alvelix.loft.type.CarouselTypeEnum
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.BaseFragment
import it.alvelix.loft.util.view.CarouselHeroItemInterface
import it.alvelix.loft.util.view.CarouselHeroViewItem
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.CarouselKeepWatchItemInterface

class HomeFragment: BaseFragment(),
    CarouselItemInterface,
    CarouselHeroItemInterface,
    CarouselKeepWatchItemInterface
{
    // Created once and kept across view recreations, so every onCreateView returns the same root
    // view and RecyclerView.
    private lateinit var binding: FragmentHomeBinding

    // Set on the first onCreateView so that inflation, the view model lookup and initUI happen
    // only once per fragment instance.
    private var inited = false

    // Taken from the activity's ViewModelProvider, so its page and profile data are shared with
    // the activity and any other fragment using that provider.
    private lateinit var mainViewModel: MainViewModel

    // ----------------------------------------------------------------------------------------------
    // --------------------------------------- FRAGMENT -----------------------------------------
    // ----------------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Later calls skip this block and reuse the existing binding. The calls after it run on
        // each view creation because the menu provider and observers are tied to
        // viewLifecycleOwner and go away with each view.
        if(!inited)  {
            inited = true
            binding = FragmentHomeBinding.inflate(inflater, container, false)
            mainViewModel  = ViewModelProvider(this.requireActivity()).get(MainViewModel::class.java)

            initUI()
        }

        initMenu()

        initObserver()
        // Posted runnables on the same view run in order, so on the first creation the adapter
        // from initUI's post is set before retrieveHome is called.
        initData()

        return binding.root
    }

    // Clears the up arrow and restores the toolbar image each time this screen returns to the
    // front.
    override fun onResume() {
        super.onResume()

        (this.activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (this.activity as MainActivity).setToolbarImage()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // The provider is bound to the view lifecycle at RESUMED, so its items show only while this
    // view is resumed and it is removed when the view is destroyed. Without that, each new view
    // would add another copy of the menu.
    private fun initMenu() {
        // Add menu items without using the Fragment Menu APIs
        val self = this
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.home, menu)
                // Links the menu_cast item to the Cast framework so that it acts as a media route
                // button.
                CastButtonFactory.setUpMediaRouteButton(self.requireActivity().applicationContext, menu, R.id.menu_cast);
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    // Returning false for any other item lets the activity or other providers
                    // handle it.
                    R.id.menu_user -> {
                        (self.activity as MainActivity).openAppMenu()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun initUI() {
        // Retry puts the placeholder rows back and empties homeList, so a LOADING state keeps the
        // placeholders and the next DATA result counts as a change and is drawn. It then shows the
        // list again before reloading.
        binding.offlineView.retry.setOnClickListener {

            (binding.rv.adapter as HomeRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as HomeRecyclerAdapter).notifyDataSetChanged()
            homeList = arrayListOf()

            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE

            mainViewModel.retrieveHome()
        }

        // The adapter is built inside post so that binding.root.width has been measured and is not
        // zero when it is passed to HomeRecyclerAdapter. Built once for every view that shows this
        // root, it gets the fragment's lifecycle, not the first view's.
        binding.rv.post {
            binding.rv.layoutManager = LinearLayoutManager(this.activity)
            binding.rv.adapter =
                HomeRecyclerAdapter(this, this, this, binding.root.width, this)
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll position until the adapter
            // has items, so the position is not spent on the empty adapter.
            binding.rv.adapter!!.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
    }

    private fun initData() {
        binding.rv.post {
            mainViewModel.retrieveHome()
        }
    }

    private fun initObserver() {
        // Profile changes rebuild only once a page result exists. The page observer rebuilds on
        // every emission, including null, which initList ignores.
        mainViewModel.profile.observe(viewLifecycleOwner) {
            if(it != null && mainViewModel.page.value != null){
                initList()
            }
        }

        mainViewModel.page.observe(viewLifecycleOwner) {
            initList()
        }
    }

    // The last list handed to the adapter; it stays empty until real rows have been shown, which
    // is what lets LOADING show placeholders.
    private var homeList : List<HomeCell> = arrayListOf()
    private fun initList() {

        val list = arrayListOf<HomeCell>()

        // A null page value leaves the screen as it is.
        when (val value = mainViewModel.page.value) {
            null -> {}
            else -> {
                when (value.state) {
                    ModelDataState.ERROR -> {
                        binding.rv.visibility = View.GONE
                        binding.offlineView.root.visibility = View.VISIBLE

                        // A missing or unlisted error type still shows the error view, with
                        // whatever image and label it already had.
                        when (value.error?.errorType) {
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
                    ModelDataState.LOADING -> {
                        // When content is already on screen, a reload keeps it instead of
                        // switching back to placeholders.
                        if (homeList.isEmpty()) {
                            (binding.rv.adapter as HomeRecyclerAdapter?)?.apply {
                                updateData(loaderList())
                                notifyDataSetChanged()
                            }
                        }
                    }
                    // Rows are built in a fixed order: hero items first, then at most one
                    // keep-watching row, then the page carousels in their given order. For
                    // example, two HERO entries, three watchings and one VERTICAL carousel give
                    // HERO, HERO, KEEP_WATCHING, CAROUSEL_VERTICAL.
                    ModelDataState.DATA -> {
                        val page = value.data as PageQuery.Page

                        page.hero_carousel?.forEach {
                            if (it != null) {
                                // Hero carousel entries of any other type produce no row.
                                if (it.myCarouselPlayable.type == CarouselTypeEnum.HERO) {
                                    list.add(
                                        HomeCell(
                                            type = HomeCellType.HERO,
                                            data = it.myCarouselPlayable
                                        )
                                    )
                                }
                            }
                        }

                        mainViewModel.profile.value?.apply {
                            val watchings = mutableListOf<MyWatch>()

                            // Null entries and entries without myWatch are skipped; the row is
                            // added only when at least one watch remains.
                            this.watchings?.forEach {
                                it?.myWatch?.apply {
                                    watchings.add(this)
                                }
                            }

                            if (watchings.isNotEmpty()) {
                                list.add(
                                    HomeCell(
                                        type = HomeCellType.KEEP_WATCHING,
                                        data = watchings
                                    )
                                )
                            }
                        }

                        page.page_carousels?.forEach {
                            if (it != null) {
                                when (it.myCarousel.type) {
                                    CarouselTypeEnum.HORIZONTAL -> {
                                        list.add(
                                            HomeCell(
                                                type = HomeCellType.CAROUSEL_HORIZONTAL,
                                                data = it.myCarousel
                                            )
                                        )
                                    }
                                    CarouselTypeEnum.VERTICAL -> {
                                        list.add(
                                            HomeCell(
                                                type = HomeCellType.CAROUSEL_VERTICAL,
                                                data = it.myCarousel
                                            )
                                        )
                                    }
                                    CarouselTypeEnum.RANKED -> {
                                        list.add(
                                            HomeCell(
                                                type = HomeCellType.RANKED,
                                                data = it.myCarousel
                                            )
                                        )
                                    }
                                    // EPISODE carousels use the horizontal row type; carousel
                                    // types not listed here produce no row.
                                    CarouselTypeEnum.EPISODE -> {
                                        //TODO: completare con il tipo di carousel ma per horizontal (i blu a rettangolo)
                                        list.add(
                                            HomeCell(
                                                type = HomeCellType.CAROUSEL_HORIZONTAL,
                                                data = it.myCarousel
                                            )
                                        )
                                    }
                                    else -> {}
                                }
                            }
                        }

                        // Kotlin list equality calls equals on each HomeCell in order, so the
                        // adapter is refreshed only when the rebuilt list differs from homeList.
                        // homeList is updated only when the adapter exists, so a list built too
                        // early is applied on a later call.
                        if (homeList != list) {
                            (binding.rv.adapter as HomeRecyclerAdapter?)?.apply {
                                this@HomeFragment.homeList = list
                                updateData(list)
                                notifyDataSetChanged()
                            }
                        }

                        // Showing the list here also hides an error view left over from an earlier
                        // failed load.
                        binding.rv.visibility = View.VISIBLE
                        binding.offlineView.root.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }
    }

    // Placeholder rows with no data, one hero and one horizontal carousel, shown before any
    // content has loaded.
    private fun loaderList(): List<HomeCell> {
        val list = arrayListOf<HomeCell>()
        list.add(HomeCell(type = HomeCellType.HERO))
        list.add(HomeCell(type = HomeCellType.CAROUSEL_HORIZONTAL))
        return list
    }

    // ----------------------------------------------------------------------------------------------
    // -------------------------------------- INTERFACE -----------------------------------------
    // ----------------------------------------------------------------------------------------------

    override fun carouselItemClick(item: CarouselItem) {
        (this.activity as MainActivity).openCarouselItem(item)
    }

    // Like carouselItemClick, each hero callback casts the host activity to MainActivity and hands
    // it the item unchanged.
    override fun carouselHeroPlayClick(item: CarouselHeroViewItem) {
        (this.activity as MainActivity).openCarouselHeroPlayer(item)
    }

    override fun carouselHeroTrailerClick(item: CarouselHeroViewItem) {
        (this.activity as MainActivity).openCarouselHeroTrailer(item)
    }

    override fun carouselHeroDetailClick(item: CarouselHeroViewItem) {
        (this.activity as MainActivity).openCarouselHeroItem(item)
    }

    // Nothing happens when the item has no show, presentable playable or onShow value. Otherwise
    // its id and content availability error go to playVideo.
    override fun carouselKeepWatchItemClick(item: MyWatch) {
        item.show?.myPresentablePlayable?.onShow?.apply {
            (this@HomeFragment.activity as MainActivity).playVideo(this.id, this.content_availability_error)
        }
    }

}
