/*
 * Shows the detail page for either a single show or a series, loaded by id and type from the
 * fragment arguments, as a RecyclerView of typed cells. Two view models share the work: an
 * activity-scoped one holds the profile, the user and the current download, and a fragment-scoped
 * one loads the detail. Observers registered after the first layout turn each load state into a
 * cell list, a loader placeholder or an error panel. The fragment serves as the adapter's callback
 * target, so taps on share, play, download, season change and carousel items come back here and
 * are forwarded to the activity.
 */
package it.alvelix.loft.ui.main.fragment.detail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.cast.framework.CastButtonFactory
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentDetailBinding
import it.alvelix.loft.extension.isSeriesLiked
import it.alvelix.loft.extension.isSeriesPreferred
import it.alvelix.loft.extension.isShowLiked
import it.alvelix.loft.extension.isShowPreferred
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.manager.UserDataManager
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface

/**
 * Passes itself to DetailRecyclerAdapter as several listeners at once, so every cell action lands
 * in the overrides at the bottom of the class.
 */
class DetailFragment : DetailBaseFragment(), DetailInterface, CarouselItemInterface, AdapterView.OnItemSelectedListener, DetailEpisodeCellListener {

    companion object {
        /**
         * Argument keys: ID and TYPE are required by onCreate, while EPISODE_ID is only read when
         * a series is built.
         */
        const val ID: String = "ID"
        const val TYPE: String = "TYPE"
        const val EPISODE_ID: String = "EPISODE_ID"
    }

    private lateinit var binding: FragmentDetailBinding

    /**
     * Id of the season whose episodes are listed. It stays null until the first series build picks
     * one, and after that only onItemSelected changes it, so a user's choice survives later
     * rebuilds.
     */
    private var selectedSeason: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        // Scoped to the activity, so profile, me and downloadingItem are the same instances other
        // screens observe.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so detailId and detailType are set once here, before
        // onViewCreated starts any retrieval.
        detailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        // A missing ID argument throws here rather than loading an empty detail.
        detailViewModel.detailId = arguments?.getString(ID)!!
        // API 33 and later use the typed getSerializable. Older releases use the untyped call and
        // a cast, which also throws if TYPE is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            detailViewModel.detailType = arguments?.getSerializable(TYPE, DetailType::class.java)!!
        } else {
            detailViewModel.detailType = arguments?.getSerializable(TYPE) as DetailType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initMenu()
    }

    override fun onResume() {
        // Shows the up arrow, which the menu provider maps to back navigation.
        super.onResume()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //region Init

    private fun initMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the cast menu is only added while this view
        // is resumed and is dropped when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.cast, menu)
                CastButtonFactory.setUpMediaRouteButton(requireActivity().applicationContext, menu, R.id.menu_cast)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the up arrow is handled. Returning false leaves every other item to other
                // providers.
                if (menuItem.itemId == android.R.id.home) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun initUI() {
        (activity as MainActivity).setToolbarTitle("")
        // Retry swaps the error panel for a single placeholder header before asking for the detail
        // again, so the user sees loading rather than an empty list.
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as DetailRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            detailViewModel.retrieveDetail()
        }
        // Deferred until after layout because the adapter is built with the root's measured width,
        // which is zero before the first layout pass. Every observer below is registered inside
        // this block for the same reason.
        binding.rv.post {
            binding.rv.layoutManager = LinearLayoutManager(activity)
            // The separate carousel listener plays an item's onShow directly and ignores items
            // without one. Other carousel taps go to this fragment's carouselItemClick, which
            // opens the item instead.
            binding.rv.adapter = DetailRecyclerAdapter(this, this, object : CarouselItemInterface {
                override fun carouselItemClick(carouselItem: CarouselItem) {
                    carouselItem.presentablePlayable?.onShow?.let { onShow ->
                        (activity as MainActivity).playVideo(onShow.id, onShow.content_availability_error)
                    }
                }
            }, this, this, binding.root.width)
            (binding.rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The handler reads detailViewModel.show.value again instead of the lambda parameter.
            // DATA rebuilds the list, ERROR swaps in the offline panel, and LOADING shows the
            // placeholder.
            detailViewModel.show.observe(viewLifecycleOwner) { show ->
                when (detailViewModel.show.value?.state) {
                    ModelDataState.DATA -> {
                        detailViewModel.show.value?.data?.let { item ->
                            (activity as MainActivity).setToolbarTitle(item.title ?: "")
                            // Cell order is the header first, then extras and similar titles, each
                            // added only when its source list is non-empty. Null entries are
                            // dropped.
                            val list = ArrayList<DetailCell>()
                            val profile = mainViewModel.profile.value
                            // Preferred and liked stay null while no profile is loaded, leaving
                            // the header's buttons without a known state.
                            val preferred = if(profile != null) profile.isShowPreferred(item.id) else null
                            val liked = if(profile != null) profile.isShowLiked(item.id) else null
                            list.add(DetailCell(DetailCellType.HEADER, DetailCellData(null, item, preferred, liked, mainViewModel.downloadingItem.value, null)))
                            if (item.extra?.size ?: 0 > 0) {
                                val extra: MutableList<MyPresentablePlayable> = mutableListOf()
                                item.extra?.forEach {
                                    it?.myPresentablePlayable?.let { extra.add(it) }
                                }
                                list.add(DetailCell(DetailCellType.EXTRA, extra))
                            }
                            if (item.similar?.size ?: 0 > 0) {
                                val similar: MutableList<MyPresentable> = mutableListOf()
                                item.similar?.forEach {
                                    it?.myPresentable?.let { similar.add(it) }
                                }
                                list.add(DetailCell(DetailCellType.SIMILAR, similar))
                            }
                            (binding.rv.adapter as DetailRecyclerAdapter).updateData(list)
                            (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
                            binding.rv.visibility = View.VISIBLE
                            binding.offlineView.root.visibility = View.GONE
                            // Recording the profile the data was loaded for keeps the profile
                            // observer from fetching again for that same profile.
                            mainViewModel.profile.value?.let {
                                detailViewModel.currentProfile = it.id
                            }
                        }
                    }
                    ModelDataState.ERROR -> {
                        binding.rv.visibility = View.GONE
                        binding.offlineView.root.visibility = View.VISIBLE
                        // Only OFFLINE and GENERIC set an icon and label. Any other error type
                        // keeps whatever the panel showed before.
                        when (detailViewModel.show.value?.error?.errorType) {
                            ModelDataErrorType.OFFLINE -> {
                                binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                                binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                            }
                            ModelDataErrorType.GENERIC -> {
                                binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                                binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                            }
                            else -> {
                            }
                        }
                    }
                    ModelDataState.LOADING -> {
                        (binding.rv.adapter as DetailRecyclerAdapter).updateData(loaderList())
                        (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            // Series results go through initSeriesList, so a rebuild caused by a season change and
            // one caused by a fresh load produce the same layout.
            detailViewModel.series.observe(viewLifecycleOwner) { series ->
                when (detailViewModel.series.value?.state) {
                    ModelDataState.DATA -> {
                        initSeriesList()
                        binding.rv.visibility = View.VISIBLE
                        binding.offlineView.root.visibility = View.GONE
                        mainViewModel.profile.value?.let {
                            detailViewModel.currentProfile = it.id
                        }
                    }
                    ModelDataState.ERROR -> {
                        binding.rv.visibility = View.GONE
                        binding.offlineView.root.visibility = View.VISIBLE
                        when (detailViewModel.series.value?.error?.errorType) {
                            ModelDataErrorType.OFFLINE -> {
                                binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                                binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                            }
                            ModelDataErrorType.GENERIC -> {
                                binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                                binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                            }
                            else -> {
                            }
                        }
                    }
                    ModelDataState.LOADING -> {
                        (binding.rv.adapter as DetailRecyclerAdapter).updateData(loaderList())
                        (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            // Refetches only when the profile id differs from the one the data was loaded for. For
            // example, if currentProfile is "A" and "B" arrives, the list resets to the loader and
            // retrieves again, while a second emission of "A" does nothing.
            mainViewModel.profile.observe(viewLifecycleOwner) { profile ->
                if (detailViewModel.currentProfile != profile?.id) {
                    detailViewModel.currentProfile = profile?.id
                    (binding.rv.adapter as DetailRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
                    detailViewModel.retrieveDetail()
                }
            }
            // Every value of me, including the current value replayed when this observer is
            // attached, resets to the loader and reloads the detail.
            mainViewModel.me.observe(viewLifecycleOwner) {
                (binding.rv.adapter as DetailRecyclerAdapter).updateData(loaderList())
                (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
                detailViewModel.retrieveDetail()
            }
            // Every header and episode cell gets the new download state, but only the row whose id
            // matches is redrawn, or every such row when the download is cleared. For example,
            // with episodes "41" and "42" and a download of "42", both cells store it and only row
            // "42" is notified. A download item without an id is compared as "-".
            mainViewModel.downloadingItem.observe(viewLifecycleOwner) { downloadingItem ->
                (binding.rv.adapter as DetailRecyclerAdapter).items.let {
                    for (i in it.indices) {
                        if (it[i].type == DetailCellType.HEADER && (it[i].data != null && it[i].data is DetailCellData)) {
                            (it[i].data as DetailCellData).downloadingItem = downloadingItem
                            if (downloadingItem == null || downloadingItem.item?.id ?: "-" == (it[i].data as DetailCellData).show?.id) {
                                (binding.rv.adapter as DetailRecyclerAdapter).notifyItemChanged(i)
                            }
                        }
                        if(it[i].type == DetailCellType.EPISODE && (it[i].data != null && it[i].data is DetailEpisodeCellData)) {
                            (it[i].data as DetailEpisodeCellData).downloadingItem = downloadingItem
                            if (downloadingItem == null || downloadingItem.item?.id ?: "-" == (it[i].data as DetailEpisodeCellData).episode.id) {
                                (binding.rv.adapter as DetailRecyclerAdapter).notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
            // With a stored profile id and no profile loaded yet, only the profile is requested,
            // and the detail fetch is left to the profile and me observers. Without a stored
            // profile id, the detail is fetched directly.
            UserDataManager.instance.getProfileId()?.let {
                if(mainViewModel.profile.value == null) {
                    mainViewModel.retrieveProfile(it)
                }
            } ?: kotlin.run {
                detailViewModel.retrieveDetail()
            }
        }
    }

    /**
     * Builds the series list as header, season picker, episodes of the selected season, extras and
     * similar titles, then replaces the adapter's items.
     */
    private fun initSeriesList() {
        detailViewModel.series.value?.data?.let { series ->
            (activity as MainActivity).setToolbarTitle(series.title ?: "")
            val list = ArrayList<DetailCell>()
            val profile = mainViewModel.profile.value
            val preferred = if(profile != null) profile.isSeriesPreferred(series.id) else null
            val liked = if(profile != null) profile.isSeriesLiked(series.id) else null
            // EPISODE_ID is optional: the header shows that episode and the list starts on its season.
            val episodeId: String? = arguments?.getString(EPISODE_ID)
            // Picks the last season containing the requested episode, and only while no season is
            // selected. If nothing matches, it stays null and getEpisodeBySeason falls back to the
            // first season.
            if (selectedSeason == null) selectedSeason = series.seasons?.lastOrNull { s -> s?.shows?.any { it?.myEpisode?.id == episodeId } == true }?.id
            list.add(DetailCell(DetailCellType.HEADER, DetailCellData(series, null, preferred, liked, mainViewModel.downloadingItem.value, episodeId)))

            // The picker and episode rows appear only when there is at least one season, which is
            // also the precondition getEpisodeBySeason needs for its index and its lookup.
            if (series.seasons?.size ?: 0 > 0) {
                list.add(DetailCell(DetailCellType.EPISODES_HEADER, DetailHeaderEpisodeData(series, selectedSeason)))
                list.addAll(getEpisodeBySeason(selectedSeason))
            }

            if (series.extra?.size ?: 0 > 0) {
                val extra: MutableList<MyPresentablePlayable> = mutableListOf()
                series.extra?.forEach {
                    it?.myPresentablePlayable?.let { extra.add(it) }
                }
                list.add(DetailCell(DetailCellType.EXTRA, extra))
            }
            if (series.similar?.size ?: 0 > 0) {
                val similar: MutableList<MyPresentable> = mutableListOf()
                series.similar?.forEach {
                    it?.myPresentable?.let { similar.add(it) }
                }
                list.add(DetailCell(DetailCellType.SIMILAR, similar))
            }
            (binding.rv.adapter as DetailRecyclerAdapter).updateData(list)
            (binding.rv.adapter as DetailRecyclerAdapter).notifyDataSetChanged()
        }
    }

    //endregion

    //region Job

    private fun getEpisodeBySeason(seasonId: String?): List<DetailCell> {
        val list = ArrayList<DetailCell>()
        // A null id means the first season. Otherwise the last season with that id is used, and
        // the id must match one. The result is a divider followed by one episode and one divider
        // per episode, so 3 episodes give 7 cells. The list is empty when no series data is
        // loaded.
        detailViewModel.series.value?.data?.let { series ->
            val selectedSeason = if (seasonId == null) series.seasons!![0] else series.seasons!!.lastOrNull { seasonId == it?.id }
            list.add(DetailCell(DetailCellType.EPISODE_DIVIDER))
            selectedSeason!!.shows?.forEach {
                it?.myEpisode?.let { show ->
                    list.add(DetailCell(DetailCellType.EPISODE, DetailEpisodeCellData(show, mainViewModel.downloadingItem.value)))
                    list.add(DetailCell(DetailCellType.EPISODE_DIVIDER))
                }
            }
        }
        return list
    }

    private fun loaderList(): MutableList<DetailCell> {
        val list = ArrayList<DetailCell>()
        // A header cell without data serves as the loading placeholder for both the first load and
        // every reload.
        list.add(DetailCell(DetailCellType.HEADER))
        return list
    }

    //endregion

    //region Listener

    override fun share() {
        // When both are loaded, the series web_route overrides the show's. With no route at all,
        // no chooser is opened.
        var link = detailViewModel.show.value?.data?.web_route
        detailViewModel.series.value?.data?.let { series ->
            series.web_route?.let { route ->
                link = route
            }
        }
        link?.let {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, it)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.SHARE))
            startActivity(shareIntent)
        }
    }

    /**
     * A show plays itself, while a series plays its suggested episode. A series without one does
     * nothing.
     */
    override fun play() {
        detailViewModel.show.value?.data?.let { show ->
            (activity as MainActivity).playVideo(show.id, show.content_availability_error)
        }
        detailViewModel.series.value?.data?.let { series ->
            series.suggested_episode?.let { suggested_episode ->
                (activity as MainActivity).playVideo(suggested_episode.id, suggested_episode.content_availability_error)
            }
        }
    }

    /**
     * Plays the trailer of whichever of the show or the series is loaded and has one.
     */
    override fun trailer() {
        detailViewModel.show.value?.data?.let { show ->
            show.trailer?.let { (activity as MainActivity).playVideo(it.id, it.content_availability_error)}
        }
        detailViewModel.series.value?.data?.let { series ->
            series.trailer?.let { (activity as MainActivity).playVideo(it.id, it.content_availability_error)}
        }
    }

    /**
     * Only a single show can be downloaded from the header. Series episodes come through
     * download(episode).
     */
    override fun download() {
        detailViewModel.show.value?.data?.let { show ->
            (activity as MainActivity).download(show.id)
        }
    }

    /**
     * Both taps go to the base class's addPreferred and addLike.
     */
    override fun tapAddPreferred(add: Boolean) {
        addPreferred(add)
    }

    override fun tapAddLike(add: Boolean) {
        addLike(add)
    }

    /**
     * Carousel taps that do not play directly are handed to the activity to open the item.
     */
    override fun carouselItemClick(carouselItem: CarouselItem) {
        (activity as MainActivity).openCarouselItem(carouselItem)
    }

    /**
     * The position is used as an index into the seasons with null entries removed, so the picker's
     * entries must follow that same order.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        detailViewModel.series.value?.data?.let { series ->
            val cacheSelectedSeason = selectedSeason
            val seasons: MutableList<MySeries.Season> = mutableListOf()
            series.seasons?.forEach {
                if(it != null) {
                    seasons.add(it)
                }
            }
            selectedSeason = seasons[position].id
            // The list is rebuilt only when the selection actually changes, so picking the season
            // already shown costs nothing.
            if(cacheSelectedSeason != selectedSeason) {
                initSeriesList()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Episode cell callbacks play or download that specific episode by id, separate from the
     * header's play and download actions.
     */
    override fun play(episode: MyEpisode) {
        (activity as MainActivity).playVideo(episode.id, episode.content_availability_error)
    }

    override fun download(episode: MyEpisode) {
        (activity as MainActivity).download(episode.id)
    }

    //endregion
}
