/*
 * Shows one category as a grid: a hero carousel first, then one carousel tile for each of its
 * shows and series. The data comes from a fragment-scoped view model keyed by the ID argument.
 * onCreateView runs initUI once, which sets up the retry button, the staggered grid and observers
 * on the category and on the activity-wide user data, then starts a fetch. Each category state
 * swaps the adapter's list or shows an error panel in place of the grid. Cell clicks are forwarded
 * to MainActivity, and a menu provider adds the cast button and handles the up arrow.
 */
package it.alvelix.loft.ui.main.fragment.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.gms.cast.framework.CastButtonFactory
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentCategoryBinding
import it.alvelix.loft.extension.isTablet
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

class CategoryFragment : BaseFragment(), CarouselItemInterface, CarouselHeroItemInterface {
    companion object {
        /**
         * Argument key that must carry the category id; onCreateView reads it with !!, so a
         * missing argument throws on first view creation.
         */
        const val ID = "ID"
    }

    /**
     * Set once and never reset, so a view recreated for this same instance reuses the first
     * binding root.
     */
    private var inited = false

    private lateinit var binding: FragmentCategoryBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var categoryViewModel: CategoryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setup runs only on the first call; later calls return the same root view, so the
        // binding, view models and observers are never created twice. The observers and the
        // adapter follow the fragment's lifecycle, which outlives each view that shows this root.
        if(!inited) {
            inited = true

            binding = FragmentCategoryBinding.inflate(inflater, container, false)

            // Scoped to the activity, so its user data is shared beyond this fragment, while the
            // category model below is scoped to this fragment.
            mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
            categoryViewModel = ViewModelProvider(this).get(CategoryViewModel::class.java)
            categoryViewModel.categoryId = arguments?.getString(ID)!!
            initUI()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, unlike initUI; the provider is bound to viewLifecycleOwner,
        // so it is removed when that view is destroyed.
        initMenu()
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Restores the title on return using the last loaded value; with no value yet, the title
        // stays as initUI left it, and a value without data gives an empty title.
        categoryViewModel.category.value?.also {
            (activity as MainActivity).setToolbarTitle(it.data?.title ?: "")
        }
    }

    private fun initUI() {
        (activity as MainActivity).setToolbarTitle("")

        // Undoes what the ERROR branch hid: placeholders go back in and the grid is shown again
        // before the refetch.
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as CategoryRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as CategoryRecyclerAdapter).notifyDataSetChanged()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE

            categoryViewModel.retrieveCategory()
        }

        // Tablets get 6 spans and phones 3.
        val spanCount = if(resources.isTablet) {
            2 * 3;
        } else {
            3
        }

        binding.rv.apply {
            layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            // The fragment is passed for all three listener parameters; the adapter starts with
            // placeholders until the first state arrives.
            adapter = CategoryRecyclerAdapter(loaderList(), this@CategoryFragment, this@CategoryFragment, this@CategoryFragment)
        }

        categoryViewModel.category.observe(this,
            {
                // A null value or any state other than the three handled ones leaves the screen
                // unchanged.
                when(it?.state) {
                    ModelDataState.DATA -> {
                        it.data?.also { category ->
                            val list = arrayListOf<CategoryCell>()

                            (activity as MainActivity).setToolbarTitle(category.title ?: "")

                            // The hero cell goes first, and only when the playable carousel is of
                            // type HERO with at least one carousable; a HERO carousel with an
                            // empty or null list adds nothing.
                            category.carousel?.also { carousel ->
                                carousel.myCarouselPlayable?.also { myCarouselPlayable ->
                                    if (myCarouselPlayable.type == CarouselTypeEnum.HERO) {
                                        if ((myCarouselPlayable.carousables?.size ?: 0) > 0) {
                                            list.add(CategoryCell(CategoryCellType.HERO, myCarouselPlayable))
                                        }
                                    }
                                }
                            }

                            // Shows come before series, one carousel cell each; null entries and
                            // entries without myPresentable are skipped, so the list can end up
                            // empty.
                            category.shows?.forEach { show ->
                                show?.myPresentable?.also { myPresentable ->
                                    list.add(CategoryCell(CategoryCellType.CAROUSEL, CarouselItem(myPresentable)))
                                }
                            }

                            category.series?.forEach { series ->
                                series?.myPresentable?.also { myPresentable ->
                                    list.add(CategoryCell(CategoryCellType.CAROUSEL, CarouselItem(myPresentable)))
                                }
                            }

                            (binding.rv.adapter as CategoryRecyclerAdapter).updateData(list)
                            (binding.rv.adapter as CategoryRecyclerAdapter).notifyDataSetChanged()
                        }
                    }
                    // Loading restores placeholders but does not make the grid visible again after
                    // an error; only the retry button does that.
                    ModelDataState.LOADING -> {
                        (binding.rv.adapter as CategoryRecyclerAdapter).updateData(loaderList())
                        (binding.rv.adapter as CategoryRecyclerAdapter).notifyDataSetChanged()
                    }
                    ModelDataState.ERROR -> {
                        binding.rv.visibility = View.GONE
                        binding.offlineView.root.visibility = View.VISIBLE

                        // Any other error type keeps the panel visible with whatever image and
                        // label it already showed.
                        when(it.error?.errorType) {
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
                    else -> {}
                }
            })

        // Refetches whenever the user data changes, using the current user id, which may be null.
        // If me already holds a value, it is delivered once the fragment starts, which causes a
        // second fetch after the direct call below.
        mainViewModel.me.observe(this,
            {
                categoryViewModel.uid = mainViewModel.me.value?.me?.myUser?.id
                categoryViewModel.retrieveCategory()
            })

        // Fetches at once so loading does not wait for the user data to arrive.
        categoryViewModel.uid = mainViewModel.me.value?.me?.myUser?.id
        categoryViewModel.retrieveCategory()
    }

    private fun initMenu() {
        // The provider is active only while the view is RESUMED, so its menu and handlers apply
        // only to the visible fragment.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu (menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.cast, menu)
                CastButtonFactory.setUpMediaRouteButton(
                    requireActivity().applicationContext,
                    menu,
                    R.id.menu_cast
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        // The up arrow is routed through the back dispatcher and reported as
                        // consumed; other items return false so other providers can handle them.
                        activity?.onBackPressedDispatcher?.onBackPressed()

                        return true
                    }

                    else -> {
                        false
                    }
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    // Placeholder cells shown while the category is loading
    private fun loaderList(): List<CategoryCell> {
        return arrayListOf(
            CategoryCell(CategoryCellType.CAROUSEL, CarouselItem()),
            CategoryCell(CategoryCellType.CAROUSEL, CarouselItem()),
            CategoryCell(CategoryCellType.CAROUSEL, CarouselItem()),
            CategoryCell(CategoryCellType.CAROUSEL, CarouselItem()),
            CategoryCell(CategoryCellType.CAROUSEL, CarouselItem())
        )
    }

    /**
     * Each click callback passes its item unchanged to the matching open method on the host
     * MainActivity.
     */
    override fun carouselItemClick(item: CarouselItem) {
        (activity as MainActivity).openCarouselItem(item)
    }

    override fun carouselHeroPlayClick(item: CarouselHeroViewItem) {
        (activity as MainActivity).openCarouselHeroPlayer(item)
    }

    override fun carouselHeroTrailerClick(item: CarouselHeroViewItem) {
        (activity as MainActivity).openCarouselHeroTrailer(item)
    }

    override fun carouselHeroDetailClick(item: CarouselHeroViewItem) {
        (activity as MainActivity).openCarouselHeroItem(item)
    }
}
