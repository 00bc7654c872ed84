/*
 * Runs the TV search screen. It shows suggestions from the activity-scoped MainViewModel while the
 * query is shorter than three characters, and results from the fragment-scoped SearchViewModel
 * once it is longer. Typing is debounced by a Timer that is replaced on each change; when it
 * fires, it hops to the main thread and calls doSearch. Both LiveData observers render into the
 * same four-column grid: they show six empty ITEM cells while loading, a title cell plus items on
 * data, and the offline view on error. `list` keeps the last real content and `lastSearch` keeps
 * the last query sent, and retry reuses both.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvSearchBinding
import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItem
import it.alvelix.loft.tv.ui.view.carousel.CarouselTvItemInterface
import it.alvelix.loft.type.SearchFilterInput
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.fragment.search.SearchViewModel
import it.alvelix.loft.util.BaseTvFragment
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Number of columns in the staggered grid.
 */
private const val RV_SPAN = 4

class SearchTvFragment : BaseTvFragment(), CarouselTvItemInterface {
    /**
     * The binding, view models and first setup are created only once. A recreated view therefore
     * returns the same root with its grid and typed text. Observers are still added on every call,
     * since they are bound to the new viewLifecycleOwner.
     */
    private var inited = false
    private lateinit var binding: FragmentTvSearchBinding
    private lateinit var mainViewModel: MainViewModel
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Last title-plus-items content shown. When it is empty, a suggestions LOADING state may show
     * placeholders. When it is not empty, those placeholders are skipped, so a refresh does not
     * blank visible suggestions.
     */
    private var list: List<SearchTvCell> = ArrayList()
    /**
     * Last query taken by the debounce. It stops the same text from being searched twice and
     * decides what retry repeats.
     */
    var lastSearch = ""

    /**
     * A cancelled java.util.Timer cannot schedule again, so the watcher replaces it on every
     * keystroke.
     */
    private var timer = Timer()
    /**
     * Quiet time, in milliseconds, before typed text is searched.
     */
    private val delay: Long = 800L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (!inited) {
            inited = true
            binding = FragmentTvSearchBinding.inflate(inflater, container, false)

            mainViewModel = ViewModelProvider(this.requireActivity())[MainViewModel::class.java]
            searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]

            initUI()
        }

        initObserver()

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainTvActivity).showMenuView()
        (activity as MainTvActivity).binding?.menu?.select(R.id.menu_search)
    }

    override fun onDestroy() {
        // Cancels any pending debounce, so no search fires after the fragment is destroyed.
        timer.cancel()
        super.onDestroy()
    }

    private fun initUI() {
        // Clearing `list` lets placeholders show. It also makes the next suggestions result count
        // as changed, because it always starts with a title cell. A query of three or more
        // characters is searched again; anything shorter reloads suggestions.
        binding.offlineView.retry.setOnClickListener {
            list = ArrayList()
            (binding.rv.adapter as SearchTvRecyclerAdapter).updateData(this.loaderList())
            (binding.rv.adapter as SearchTvRecyclerAdapter).notifyDataSetChanged()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            if (lastSearch.length >= 3) {
                searchViewModel.search(SearchFilterInput(lastSearch))
            } else {
                mainViewModel.retrieveSuggestedSearch()
            }
        }

        // Focus movement does not use the default scroll. When a child asks to be shown while the
        // fragment is RESUMED, the grid smooth-scrolls vertically by `child.top - 50`. For
        // example, a child at top 350 scrolls by 300 and ends 50 px below the grid's top edge, and
        // one at top 20 scrolls back by 30. It returns false and does not call super, so no other
        // scroll happens.
        val layoutManager: StaggeredGridLayoutManager =
            object : StaggeredGridLayoutManager(RV_SPAN,
                StaggeredGridLayoutManager.VERTICAL) {
                override fun requestChildRectangleOnScreen(
                    parent: RecyclerView,
                    child: View,
                    rect: Rect,
                    immediate: Boolean,
                    focusedChildVisible: Boolean,
                ): Boolean {
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val childTop: Int = child.top
                        parent.smoothScrollBy(parent.scrollX, childTop - 50)
                    }

                    return false
                }
            }
        binding.rv!!.layoutManager = layoutManager
        binding.rv.adapter =
            SearchTvRecyclerAdapter(this@SearchTvFragment)

        // D-pad left from the search field moves focus to the menu_open view.
        binding.search.nextFocusLeftId = R.id.menu_open
        binding.search.addTextChangedListener(inputWatcher)
        // Suggestions are requested only during the first setup, not on each view recreation.
        mainViewModel.retrieveSuggestedSearch()
    }

    private fun initObserver() {

        // For suggestions, an ERROR hides the grid and picks the offline image and label by error
        // type. Other error types keep whatever image and label were there before.
        mainViewModel.suggestedSearch.observe(viewLifecycleOwner) { data ->
            when (data?.state) {
                ModelDataState.LOADING -> {
                    if(list.isEmpty()){
                        (binding.rv.adapter as SearchTvRecyclerAdapter).updateData(this.loaderList())
                        (binding.rv.adapter as SearchTvRecyclerAdapter).notifyDataSetChanged()
                    }
                }
                ModelDataState.ERROR -> {
                    binding.rv.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE

                    when (data.error?.errorType) {
                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }
                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }
                        else -> {
                        }
                    }

                }
                ModelDataState.DATA -> {
                    // Reads the LiveData's current value rather than the `data` parameter. Null
                    // entries are skipped, so each ITEM cell holds a non-null payload.
                    mainViewModel.suggestedSearch.value?.data?.let { data ->
                        binding.rv.visibility = View.VISIBLE
                        binding.offlineView.root.visibility = View.GONE

                        val l = mutableListOf<SearchTvCell>()
                        l.add(SearchTvCell(SearchTvCellType.TITLE,
                            getString(R.string.SEARCH_SUGGESTED_TITLE)))
                        data.forEach {
                            it?.let {
                                l.add(SearchTvCell(SearchTvCellType.ITEM, it.myPresentable))
                            }
                        }
                        // Data class equality compares type and payload cell by cell, so an
                        // identical suggestion list does not reset the grid and its focus.
                        if (list != l) {
                            list = l
                            (binding.rv.adapter as SearchTvRecyclerAdapter).updateData(l)
                            (binding.rv.adapter as SearchTvRecyclerAdapter).notifyDataSetChanged()
                        }
                    }
                }
                else -> {}
            }
        }

        // For search results, LOADING always shows the placeholders, even over existing content.
        // DATA always replaces the list without comparing it to the old one.
        searchViewModel.searchResult.observe(viewLifecycleOwner) { data ->
            when (data?.state) {
                ModelDataState.LOADING -> {
                    (binding.rv.adapter as SearchTvRecyclerAdapter).updateData(this.loaderList())
                    (binding.rv.adapter as SearchTvRecyclerAdapter).notifyDataSetChanged()
                }
                ModelDataState.ERROR -> {
                    binding.rv.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE

                    when (data.error?.errorType) {
                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }
                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }
                        else -> {
                        }
                    }

                }
                ModelDataState.DATA -> {
                    data.data?.let { data ->
                        val l = mutableListOf<SearchTvCell>()
                        // An empty result still gets a title cell, the "no result" text, so the
                        // grid is never empty after a search.
                        if (data.isEmpty()) {
                            l.add(SearchTvCell(SearchTvCellType.TITLE, getString(R.string.SEARCH_NO_RESULT)))
                        } else {
                            l.add(SearchTvCell(SearchTvCellType.TITLE, getString(R.string.SEARCH_RESULT)))
                        }
                        data.forEach {
                            it?.let {
                                l.add(SearchTvCell(SearchTvCellType.ITEM, it.myPresentable))
                            }
                        }

                        list = l
                        (binding.rv.adapter as SearchTvRecyclerAdapter).updateData(l)
                        (binding.rv.adapter as SearchTvRecyclerAdapter).notifyDataSetChanged()

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Every text change cancels the pending task and schedules a new one. For example, typing
     * "abc" quickly schedules three tasks, and only the last runs, 800 ms after the final key. The
     * task runs on the timer's thread, so it launches a coroutine on Dispatchers.Main before
     * touching views.
     */
    private var inputWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            timer.cancel()
            timer = Timer()

            // Debounce: search only after the user stops typing for `delay` ms
            timer.schedule(object : TimerTask() {
                override fun run() {
                    CoroutineScope(Dispatchers.Main).async {
                        val q = s.toString()
                        if (q != lastSearch) {
                            lastSearch = q
                            doSearch(q)
                        }
                    }
                }
            }, delay)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Six ITEM cells with no payload, shown as placeholders while a request is loading.
     */
    private fun loaderList(): MutableList<SearchTvCell> {
        val l = mutableListOf<SearchTvCell>()

        l.add(SearchTvCell(SearchTvCellType.ITEM))
        l.add(SearchTvCell(SearchTvCellType.ITEM))
        l.add(SearchTvCell(SearchTvCellType.ITEM))
        l.add(SearchTvCell(SearchTvCellType.ITEM))
        l.add(SearchTvCell(SearchTvCellType.ITEM))
        l.add(SearchTvCell(SearchTvCellType.ITEM))

        return l
    }

    /**
     * Queries of three or more characters show placeholders and start a search. Shorter ones,
     * including an emptied field, show a hint toast and reload suggestions. For example, "ab"
     * gives the toast plus suggestions, while "abc" searches.
     */
    internal fun doSearch(query: String) {
        if (query.length >= 3) {
            (binding.rv.adapter as SearchTvRecyclerAdapter).updateData(this.loaderList())
            (binding.rv.adapter as SearchTvRecyclerAdapter).notifyDataSetChanged()

            val searchFilterInput = SearchFilterInput(query)
            searchViewModel.search(searchFilterInput)
        } else {
            Toast.makeText(context, R.string.SEARCH_FIELD_SEARCH_HINT, Toast.LENGTH_SHORT).show()
            mainViewModel.retrieveSuggestedSearch()
        }
    }

    override fun carouselItemSelected(item: CarouselTvItem) {
        // The currently focused view is recorded with setLastFocused before the detail screen
        // opens.
        this.setLastFocused(activity?.currentFocus)
        (activity as MainTvActivity).openDetail(item)
    }

    /**
     * Focus changes and presentable selections trigger nothing on this screen. Only a
     * CarouselTvItem selection opens detail.
     */
    override fun carouselItemFocused(item: CarouselTvItem) {
    }

    override fun carouselItemSelected(item: MyPresentable?) {

    }
}
