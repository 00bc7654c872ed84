/*
 * Shows one section of a title's detail on TV: a left column of buttons (similar, extra or one per
 * season) and a right RecyclerView of cells for the selected button. onCreate reads the ID, TYPE
 * and VIEW_TYPE arguments into a fragment-scoped DetailViewModel. onCreateView inflates once, and
 * initUI waits for layout before setting the adapter and starting retrieval. Observers on the show
 * and series LiveData switch between loader, error and content; on DATA, initShow or initSeries
 * rebuild the buttons, and each button click fills the adapter. dispatchKeyEvent moves D-pad focus
 * between the buttons and the first visible row, and cell clicks go to MainTvActivity for playback
 * or a new detail.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.app.ActionBar
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvDetailListBinding
import it.alvelix.loft.fragment.MyEpisode
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable
import it.alvelix.loft.fragment.MySeries
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.fragment.detail.DetailType
import it.alvelix.loft.ui.main.fragment.detail.DetailViewModel
import it.alvelix.loft.util.BaseTvFragment

/**
 * Passes itself to DetailTvRecyclerAdapter as ItemTvDetailInterface, so cell clicks come back to
 * the itemTvDetailClicked overloads below.
 */
class DetailListTvFragment : BaseTvFragment(), ItemTvDetailInterface {

    /**
     * Set on the first onCreateView so the binding, and the buttons and adapter already built on
     * it, are kept and returned again when the view is recreated for the same fragment instance.
     */
    private var inited = false
    /**
     * Last show or series data object drawn, compared by identity, so a repeated delivery of the
     * same object only reveals the content instead of clearing the buttons and reloading the list;
     * it is shared by both observers.
     */
    private var renderedData: Any? = null

    private lateinit var binding: FragmentTvDetailListBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var detailViewModel: DetailViewModel
    /**
     * Read from the arguments in onCreate; decides whether initShow and initSeries build a similar
     * button, an extra button or one button per season.
     */
    private lateinit var viewType: DetailListViewType

    companion object {
        /**
         * Argument key for the DetailListViewType that picks which list this fragment shows.
         */
        const val VIEW_TYPE = "VIEW_TYPE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation, view model lookup and initUI run only once per fragment instance, because the
        // binding field outlives the view.
        if (!inited) {
            inited = true

            binding = FragmentTvDetailListBinding.inflate(inflater, container, false)

            // Scoped to the activity, so the same MainViewModel instance is returned to every
            // fragment of that activity.
            mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

            initUI()
        }
        // Runs on every onCreateView because observers tied to viewLifecycleOwner are removed when
        // the view is destroyed; on re-registration LiveData delivers the current value again,
        // which renderedData turns into a plain showContent.
        initObserver()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the fragment, so the retrieved data survives view recreation.
        detailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        // The arguments must hold "ID", "TYPE" and VIEW_TYPE; any missing one makes the !! throw a
        // NullPointerException during onCreate.
        detailViewModel.detailId = arguments?.getString("ID")!!
        // From API 33 the typed getSerializable overload is used; older versions use the untyped
        // one and cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            detailViewModel.detailType = arguments?.getSerializable("TYPE", DetailType::class.java)!!
            viewType = arguments?.getSerializable(VIEW_TYPE, DetailListViewType::class.java)!!
        } else {
            detailViewModel.detailType = arguments?.getSerializable("TYPE")!! as DetailType
            viewType = arguments?.getSerializable(VIEW_TYPE)!! as DetailListViewType
        }
    }

    /**
     * The cast requires the host activity to be MainTvActivity, otherwise a ClassCastException is
     * thrown here.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainTvActivity).showBackView()
    }

    /**
     * Returns true when the key is consumed here, false to let normal focus handling run.
     */
    override fun dispatchKeyEvent(currentFocus: View?, event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    currentFocus?.apply {
                        // Only the buttons built here set nextFocusRightId to focus_rv, so a right
                        // press on one of them moves focus to the image_container of the first
                        // visible row.
                        if (currentFocus.nextFocusRightId == R.id.focus_rv) {
                            // focus on the first item
                            val firstItemPos = (binding.rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            // With an empty list findFirstVisibleItemPosition gives NO_POSITION,
                            // findViewByPosition gives null, nothing takes focus, and the press is
                            // still consumed.
                            val firstItem = (binding.rv.layoutManager as LinearLayoutManager).findViewByPosition(firstItemPos)
                            firstItem?.findViewById<RelativeLayout>(R.id.image_container)?.apply {
                                requestFocus()
                            }

                            return true
                        }
                    }
                }
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    currentFocus?.apply {
                        // A view whose left target is focus_list sends focus back to whichever
                        // button is marked selected, keeping the column in step with the list on
                        // screen.
                        if (currentFocus.nextFocusLeftId == R.id.focus_list) {
                            // focus on selected item
                            for (item in binding.listScrollerContainer.children) {
                                if (item.isSelected) {
                                    item.requestFocus()
                                }
                            }
                            // Consumed even when no button is selected, so focus stays where it
                            // was.
                            return true
                        }
                    }
                }
            }
        }

        // Other keys and key-up events fall through to default handling.
        return false
    }

    // region Init
    private fun initUI() {

        val layoutManager = object : LinearLayoutManager(activity) {}
        // Posted so it runs after layout, when binding.root.height is known for the adapter;
        // initData runs in the same block so data can only arrive once the adapter exists, which
        // the load functions' casts require.
        binding.rv.post {
            binding.rv.layoutManager = layoutManager
            binding.rv.adapter = DetailTvRecyclerAdapter(this, binding.root.height)
            // The RecyclerView restores a saved scroll position only once the adapter holds items,
            // not while it is still empty.
            binding.rv.adapter!!.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            initData()
        }
    }

    private fun initData() {
        // Results come back through the show or series LiveData observed below, depending on the
        // detail type.
        detailViewModel.retrieveDetail()
    }

    private fun initObserver() {

        detailViewModel.show.observe(viewLifecycleOwner, { it ->
            when (detailViewModel.show.value?.state) {
                ModelDataState.LOADING -> {
                    showLoader()
                }
                ModelDataState.ERROR -> {
                    // After showing the error view, the image and label are chosen by error type;
                    // any other type leaves the previous image and label unchanged.
                    showError()

                    // offline ?
                    when (detailViewModel.show.value?.error?.errorType) {
                        ModelDataErrorType.GENERIC -> {
                            // generic error
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }
                        ModelDataErrorType.OFFLINE -> {
                            // show offline view
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }
                        else -> {}
                    }
                }
                ModelDataState.DATA -> {
                    // Builds or reuses the left column from the show data.
                    initShow()
                }
                else -> {}
            }
        })

        // Same state handling as the show observer, but DATA builds the column from series data,
        // which can also hold seasons.
        detailViewModel.series.observe(viewLifecycleOwner, { it ->
            when (detailViewModel.series.value?.state) {
                ModelDataState.LOADING -> {
                    showLoader()
                }
                ModelDataState.ERROR -> {
                    showError()

                    // offline ?
                    when (detailViewModel.series.value?.error?.errorType) {
                        ModelDataErrorType.GENERIC -> {
                            // generic error
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }
                        ModelDataErrorType.OFFLINE -> {
                            // show offline view
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }
                        else -> {}
                    }
                }
                ModelDataState.DATA -> {
                    initSeries()
                }
                else -> {}
            }
        })

    }

    private fun initShow() {
        val data = detailViewModel.show.value?.data
        // Example: the observer fires again with the identical data object after the view is
        // recreated, so the kept buttons and adapter contents are simply revealed.
        if (data != null && data === renderedData) {
            showContent()
            return
        }
        renderedData = data
        binding.listScrollerContainer.run {
            // Cleared first so each new DATA value rebuilds the buttons instead of appending
            // duplicates.
            removeAllViews()
        }
        // Inside apply, this is the show data; if it is null nothing is built and showContent is
        // not called.
        detailViewModel.show.value?.data?.apply {
            Glide.with(this@DetailListTvFragment)
                    .load(this.logo)
                    .into(binding.logo)

            // SEASONS builds nothing for a show, but the content is still revealed with an empty
            // column.
            when (viewType) {
                DetailListViewType.SIMILAR -> {
                    // show similar
                    val list = mutableListOf<MyPresentable>()
                    // A null similar list counts as empty; null entries and entries without
                    // myPresentable are skipped, so with no usable items the button still appears
                    // and loads an empty list.
                    for (item in this.similar ?: emptyList()) {
                        item?.myPresentable?.apply {
                            list += this
                        }
                    }
                    // Inflated without a parent, so the layout params are set explicitly; the
                    // tv_button layout root must be a Button or the cast throws.
                    val card = layoutInflater.inflate(R.layout.tv_button, null)
                    val button = card as Button
                    button.layoutParams = ActionBar.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.WRAP_CONTENT
                    )
                    button.setText(R.string.DETAIL_SIMILAR)
                    // Left leads to the menu; the right target is the focus_rv marker that
                    // dispatchKeyEvent intercepts.
                    button.nextFocusLeftId = R.id.menu_open
                    button.nextFocusRightId = R.id.focus_rv

                    binding.listScrollerContainer.addView(button)

                    // The list rides on the tag, and the listener casts it back; the tag must not
                    // be replaced elsewhere.
                    button.tag = list
                    button.setOnClickListener { view ->
                        loadSimilar(view.tag as MutableList<MyPresentable>)
                    }

                    // load the first element
                    button.isSelected = true
                    button.requestFocus()
                    button.callOnClick()
                }
                DetailListViewType.EXTRA -> {
                    // show extra
                    val list = mutableListOf<MyPresentablePlayable>()
                    for (item in this.extra ?: emptyList()) {
                        item?.myPresentablePlayable?.apply {
                            list += this
                        }
                    }
                    val card = layoutInflater.inflate(R.layout.tv_button, null)
                    val button = card as Button
                    button.layoutParams = ActionBar.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.WRAP_CONTENT
                    )
                    button.setText(R.string.DETAIL_EXTRA)
                    button.nextFocusLeftId = R.id.menu_open
                    button.nextFocusRightId = R.id.focus_rv

                    binding.listScrollerContainer.addView(button)

                    button.tag = list
                    button.setOnClickListener { view ->
                        loadExtra(view.tag as MutableList<MyPresentablePlayable>)
                    }

                    // load the first element
                    button.isSelected = true
                    button.requestFocus()
                    button.callOnClick()
                }
                DetailListViewType.SEASONS -> {
                    // do nothing
                }
            }
            // Revealed after the column and the first list are in place.
            showContent()
        }
    }

    private fun initSeries() {
        val data = detailViewModel.series.value?.data
        // Same identity check as initShow, here against the series data.
        if (data != null && data === renderedData) {
            showContent()
            return
        }
        renderedData = data
        binding.listScrollerContainer.run {
            // Cleared for the same reason as in initShow, so buttons are not duplicated.
            removeAllViews()
        }
        detailViewModel.series.value?.data?.apply {
            Glide.with(this@DetailListTvFragment)
                    .load(this.logo)
                    .into(binding.logo)

            when (viewType) {
                DetailListViewType.SIMILAR -> {
                    // show similar
                    val list = mutableListOf<MyPresentable>()
                    for (item in this.similar ?: emptyList()) {
                        item?.myPresentable?.apply {
                            list += this
                        }
                    }
                    val card = layoutInflater.inflate(R.layout.tv_button, null)
                    val button = card as Button
                    button.layoutParams = ActionBar.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.WRAP_CONTENT
                    )
                    button.setText(R.string.DETAIL_SIMILAR)
                    button.nextFocusLeftId = R.id.menu_open
                    button.nextFocusRightId = R.id.focus_rv

                    binding.listScrollerContainer.addView(button)

                    button.tag = list
                    button.setOnClickListener { view ->
                        loadSimilar(view.tag as MutableList<MyPresentable>)
                    }

                    // load the first element
                    button.isSelected = true
                    button.requestFocus()
                    button.callOnClick()
                }
                DetailListViewType.EXTRA -> {
                    // show extra
                    val list = mutableListOf<MyPresentablePlayable>()
                    for (item in this.extra ?: emptyList()) {
                        item?.myPresentablePlayable?.apply {
                            list += this
                        }
                    }
                    val card = layoutInflater.inflate(R.layout.tv_button, null)
                    val button = card as Button
                    button.layoutParams = ActionBar.LayoutParams(
                            ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.WRAP_CONTENT
                    )
                    button.setText(R.string.DETAIL_EXTRA)
                    button.nextFocusLeftId = R.id.menu_open
                    button.nextFocusRightId = R.id.focus_rv

                    binding.listScrollerContainer.addView(button)

                    button.tag = list
                    button.setOnClickListener { view ->
                        loadExtra(view.tag as MutableList<MyPresentablePlayable>)
                    }

                    // load the first element
                    button.isSelected = true
                    button.requestFocus()
                    button.callOnClick()
                }
                DetailListViewType.SEASONS -> {
                    // Holds the first season button built, so it can be focused and clicked once
                    // the loop ends.
                    var first: Button? = null
                    for (item in this.seasons ?: emptyList()) {
                        // Null season entries are skipped and get no button.
                        item?.apply {
                            val card = layoutInflater.inflate(R.layout.tv_button, null)
                            val button = card as Button
                            button.layoutParams = ActionBar.LayoutParams(
                                    ActionBar.LayoutParams.MATCH_PARENT,
                                    ActionBar.LayoutParams.WRAP_CONTENT
                            )
                            // A season without a title gets a button with empty text.
                            button.setText(this.title ?: "")
                            button.nextFocusLeftId = R.id.menu_open
                            button.nextFocusRightId = R.id.focus_rv

                            binding.listScrollerContainer.addView(button)

                            button.tag = this
                            // Each click clears the selection on every button, marks this one and
                            // loads its episodes, so exactly one season is selected for DPAD_LEFT
                            // to return to.
                            button.setOnClickListener { view ->
                                unselectAll()
                                view.isSelected = true
                                loadSeason(view.tag as MySeries.Season)
                            }

                            if (first == null) {
                                first = button
                            }
                        }
                    }

                    // load the first season
                    first?.requestFocus()
                    // With no seasons there is no first button, so nothing is loaded and the
                    // recycler keeps whatever it already held.
                    first?.callOnClick()
                }
            }

            showContent()
        }
    }

    /**
     * Clears the selected state on every child of the button column.
     */
    private fun unselectAll() {
        binding.listScrollerContainer.run {
            for (item in this.children) {
                item.isSelected = false
            }
        }
    }

    private fun loadSeason(season: MySeries.Season) {

        val list = mutableListOf<DetailTvCell>()

        // Null shows and shows without myEpisode are skipped; each remaining one becomes an
        // EPISODE cell.
        for (item in season.shows ?: emptyList()) {
            item?.myEpisode?.apply {
                list += DetailTvCell(DetailTvCellType.EPISODE, this)
            }
        }

        (binding.rv.adapter as DetailTvRecyclerAdapter).updateData(list)
        (binding.rv.adapter as DetailTvRecyclerAdapter).notifyDataSetChanged()
        // Posted after the data change so the new season starts at the top instead of keeping the
        // previous season's scroll offset.
        binding.rv.post {
            // restore scroll to position 0
            binding.rv.scrollToPosition(0)
        }
    }

    /**
     * Turns each similar item into a SIMILAR cell and replaces the whole adapter content; unlike
     * loadSeason it does not reset the scroll position.
     */
    private fun loadSimilar(similars: List<MyPresentable>) {

        val list = mutableListOf<DetailTvCell>()

        for (item in similars) {
            list += DetailTvCell(DetailTvCellType.SIMILAR, item)
        }

        (binding.rv.adapter as DetailTvRecyclerAdapter).updateData(list)
        (binding.rv.adapter as DetailTvRecyclerAdapter).notifyDataSetChanged()
    }

    /**
     * Turns each playable extra into an EXTRA cell and replaces the adapter content, without
     * resetting the scroll position.
     */
    private fun loadExtra(extras: List<MyPresentablePlayable>) {

        val list = mutableListOf<DetailTvCell>()

        for (item in extras) {
            list += DetailTvCell(DetailTvCellType.EXTRA, item)
        }

        (binding.rv.adapter as DetailTvRecyclerAdapter).updateData(list)
        (binding.rv.adapter as DetailTvRecyclerAdapter).notifyDataSetChanged()
    }

    // endregion

    // region Loader/Error/Offline

    private fun showLoader(){
        // Each of the three helpers makes exactly one of loader, list and offline view visible and
        // hides the other two.
        binding.loader.visibility = View.VISIBLE
        binding.list.visibility = View.GONE
        binding.offlineView.root.visibility = View.GONE
    }

    private fun showContent(){
        binding.loader.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        binding.offlineView.root.visibility = View.GONE
    }

    private fun showError(){
        binding.loader.visibility = View.GONE
        binding.list.visibility = View.GONE
        binding.offlineView.root.visibility = View.VISIBLE
    }

    // endregion

    // region ItemTvDetailInterface

    override fun itemTvDetailClicked(item: MyEpisode) {
        (activity as MainTvActivity).playVideo(item.id, item.content_availability_error)
    }

    /**
     * Plays only when the extra has an onShow; its id and content_availability_error are passed
     * on, and otherwise the click does nothing.
     */
    override fun itemTvDetailClicked(item: MyPresentablePlayable) {
        item.onShow?.apply {
            (activity as MainTvActivity).playVideo(id, content_availability_error)
        }
    }

    override fun itemTvDetailClicked(item: MyPresentable) {
        // Records the view that has focus now, through BaseTvFragment's setLastFocused, before
        // opening the new detail; episode and extra clicks do not record it.
        setLastFocused(activity?.currentFocus)
        (activity as MainTvActivity).openDetail(item)
    }

    // endregion
}
