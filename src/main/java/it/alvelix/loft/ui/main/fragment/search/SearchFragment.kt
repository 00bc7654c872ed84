/*
 * Runs a search screen whose query comes from a search field owned by the activity's toolbar.
 * Typing is debounced by a Timer, and after 800 ms without changes it calls doSearch. Two
 * dropdowns store a type filter and a category filter in fields, and each search reads those
 * fields. doSearch either asks MainViewModel for suggestions, for queries shorter than 3
 * characters, or sends a SearchFilterInput to SearchViewModel. Three LiveData observers
 * (categories, suggestions, results) redraw a staggered grid or an error panel, and placeholder
 * cells fill the grid while a request is running.
 */
package it.alvelix.loft.ui.main.fragment.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.apollographql.apollo3.api.Optional
import it.alvelix.loft.App
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentSearchBinding
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.SearchFilterInput
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.notifyValueModified
import it.alvelix.loft.util.BaseFragment
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface
import it.alvelix.loft.util.view.GenericDropdownAdapter
import it.alvelix.loft.util.view.GenericDropdownItem
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SearchFragment : BaseFragment(), CarouselItemInterface {

    private lateinit var binding: FragmentSearchBinding
    /**
     * Guards the one-time setup in onCreateView, because onCreateView can run again for the same
     * fragment instance. The binding and view models are kept and their root view is returned
     * again, while observers are re-registered every time because they are bound to
     * viewLifecycleOwner.
     */
    private var inited: Boolean = false
    private lateinit var mainViewModel: MainViewModel
    private lateinit var searchViewModel: SearchViewModel
    /**
     * Category id used as the search filter; null stands for the "all" entry and is set by the
     * category dropdown.
     */
    private var selectedCategory: String? = null
    /**
     * Type filter; null comes from the first entry of types and means no type restriction.
     */
    private var selectedType: ContentVisibilityEnum? = null
    /**
     * Replaced by a fresh Timer on every keystroke, so at most one pending search task exists; it
     * is cancelled in onDestroy.
     */
    private var timer: Timer? = Timer()
    /**
     * Idle time in milliseconds that must pass after the last text change before a search fires.
     */
    private val delay: Long = 800
    private val inputWatcher: TextWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        // Each change cancels the pending task and schedules a new one. For example, typing "abc"
        // quickly cancels the tasks for "a" and "ab", so only one search for "abc" runs, 800 ms
        // after the last key.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // user is typing: reset the timer and start new timer
            timer?.cancel()
            timer = Timer()
            timer?.schedule(
                object : TimerTask() {
                    // when user stop typing, fire SEARCH
                    override fun run() {
                        // TimerTask.run executes on the Timer's background thread, so the work is
                        // posted to the Main dispatcher because doSearch touches views and shows a
                        // Toast. The isAdded check skips the search if the fragment was detached
                        // during the delay.
                        CoroutineScope(Dispatchers.Main).async {
                            if (isAdded) doSearch(s.toString())
                        }
                    }
                },
                delay
            )
        }
    }
    /**
     * List order must match the dropdown rows, because the type listener looks items up by
     * position in this list. Labels are resolved through App.instance when the fragment is
     * constructed.
     */
    private var types: List<GenericDropdownItem> = listOf(
        GenericDropdownItem(null, App.instance.getString(R.string.SEARCH_TYPE_ALL)),
        GenericDropdownItem(ContentVisibilityEnum.PROMO, App.instance.getString(R.string.SEARCH_TYPE_PROMO)),
        GenericDropdownItem(ContentVisibilityEnum.GRATIS, App.instance.getString(R.string.SEARCH_TYPE_GRATIS)),
        GenericDropdownItem(ContentVisibilityEnum.SUBSCRIPTION, App.instance.getString(R.string.SEARCH_TYPE_SUBSCRIPTION)),
        GenericDropdownItem(ContentVisibilityEnum.PAID, App.instance.getString(R.string.SEARCH_TYPE_PAID)),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        if (!inited) {
            inited = true
            // Manage binding
            binding = FragmentSearchBinding.inflate(inflater, container, false)
            // Initialize main view model
            mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
            // Initialize search view model
            searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
            // Init UI
            initUI()
        }
        // init observer
        initObserver()
        // Return
        return binding.root
    }

    /**
     * Runs on every return to the screen, so the toolbar is switched to its search mode and the up
     * arrow is hidden each time.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarSearch()
        val actionBar = (activity as MainActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        // Re-publish the last search result, if any
        if (searchViewModel.searchResult.value != null) {
            // Only when a result already exists, the observer is triggered again so the grid is
            // rebuilt from the stored result.
            searchViewModel.searchResult.notifyValueModified()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any search still pending from the debounce timer. The watcher is removed because
        // it was attached to a view owned by the activity, which outlives this fragment.
        timer?.cancel()
        (requireActivity() as MainActivity).binding?.search?.removeTextChangedListener(inputWatcher)
    }

    /**
     * Called only once per fragment instance, guarded by inited. It wires the retry button, grid,
     * both dropdowns and the toolbar search field, and starts the category and suggestion
     * requests.
     */
    private fun initUI() {
        // Configure offline view
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as SearchRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as SearchRecyclerAdapter).notifyDataSetChanged()
            binding.searchOptions.visibility = View.VISIBLE
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            // Perform new search
            if ((requireActivity() as MainActivity).binding?.search?.text.toString().length >= 3) {
                doSearch((requireActivity() as MainActivity).binding?.search?.text.toString())
            } else {
                mainViewModel.retrieveSuggestedSearch()
            }
        }
        // Initialize recycler view
        val rvGrid = when(resources.isTablet) {
            true -> 6
            else -> 3
        }
        binding.rv.layoutManager = StaggeredGridLayoutManager(rvGrid, RecyclerView.VERTICAL)
        binding.rv.adapter = SearchRecyclerAdapter(this)
        // Configure search type dropdown
        binding.searchType.setDropDownBackgroundResource(R.drawable.dropdown_background)
        // Selecting a type stores it, hides the keyboard and immediately searches with the current
        // toolbar text. If that text is shorter than 3 characters, doSearch falls back to
        // suggestions.
        binding.searchType.setOnItemClickListener { _, _, position, _ ->
            // Extract selected item
            val item = types[position]
            // Put selected type into global
            selectedType = item.id as ContentVisibilityEnum?
            // Update text view
            when (item.id) {
                // The "all" entry clears the field instead of showing its label. The false
                // argument stops AutoCompleteTextView from filtering the option list by the new
                // text, so every option is still offered next time.
                null -> binding.searchType.setText(null, false)
                else -> binding.searchType.setText(item.text, false)
            }
            // Close keyboard
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchType.windowToken, 0)
            // Clear focus
            binding.searchType.clearFocus()
            // Perform search
            doSearch((requireActivity() as MainActivity).binding?.search?.text.toString())
        }
        // Built from the types list, so row positions line up with the lookup in the listener
        // above.
        binding.searchType.setAdapter(GenericDropdownAdapter(binding.root.context, R.layout.dropdown_generic, this.types))
        // Configure search category dropdown
        binding.searchCategory.setDropDownBackgroundResource(R.drawable.dropdown_background)
        // Items are read from the adapter, not from a field, because the category list only exists
        // once the categories observer has built and attached it.
        binding.searchCategory.setOnItemClickListener { _, _, position, _ ->
            // Extract selected item
            val item = binding.searchCategory.adapter.getItem(position) as GenericDropdownItem
            // Update text view
            when (item.id) {
                null -> binding.searchCategory.setText(null, false)
                else -> binding.searchCategory.setText(item.text, false)
            }
            // Put into global
            selectedCategory = item.id as String?
            // Close keyboard
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.searchCategory.windowToken, 0)
            // Clear focus
            binding.searchCategory.clearFocus()
            // Perform search
            doSearch((requireActivity() as MainActivity).binding?.search?.text.toString())
        }
        // Kept disabled until category data arrives; the categories observer enables it.
        binding.searchCategory.setEnabled(false)
        mainViewModel.retrieveCategories()
        // Retrieve suggested search
        mainViewModel.retrieveSuggestedSearch()
        // Set action on keyboard button press
        (requireActivity() as MainActivity).binding?.search?.setOnEditorActionListener { v, actionId, _ ->
            var result = false
            // Only the Done action is handled and consumed (true). No search is started here,
            // because the debounce watcher already reacts to the text. A query under 3 characters
            // gets a hint toast, and an empty query re-delivers the current suggestions so they
            // are shown again.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Close keyboard
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                // Clear focus
                v.clearFocus()
                // Check query length
                val text = v.text.toString()
                if (text.length < 3) {
                    Toast.makeText(context, R.string.SEARCH_FIELD_SEARCH_HINT, Toast.LENGTH_SHORT).show()
                }
                if (text.isEmpty()) {
                    mainViewModel.suggestedSearch.notifyValueModified()
                }
                result = true
            }
            result
        }
        (requireActivity() as MainActivity).binding?.search?.addTextChangedListener(inputWatcher)
    }

    /**
     * Each observer maps a ModelDataState to the grid contents: DATA builds cells, LOADING shows
     * placeholders, and ERROR swaps the grid for the error panel. Other states, including null,
     * change nothing.
     */
    private fun initObserver() {
        // Observe categories
        mainViewModel.categories.observe(viewLifecycleOwner, { categoriesData ->
            if (categoriesData?.state == ModelDataState.DATA) {
                categoriesData.data?.let { categories ->
                    // Enable search field
                    binding.searchCategory.setEnabled(true)
                    // Configure search options category
                    val categoryItems: MutableList<GenericDropdownItem> = mutableListOf()
                    // Null categories are skipped, and a missing title becomes an empty label.
                    for (category in categories) {
                        if (category != null) {
                            categoryItems.add(
                                GenericDropdownItem(
                                    category.myShortCategory.id, category.myShortCategory.title ?: ""
                                )
                            )
                        }
                    }
                    // Sorts by label and then inserts the "all" entry at index 0, so it always
                    // stays first. For example, titles Z and A give the order all, A, Z.
                    if (categoryItems.size > 1) {
                        categoryItems.sortBy { it.text }
                    }
                    val emptyRes = getString(R.string.SEARCH_CATEGORY_ALL)
                    categoryItems.add(0, GenericDropdownItem(null, emptyRes))
                    binding.searchCategory.setAdapter(
                        GenericDropdownAdapter(
                            binding.root.context, R.layout.dropdown_generic, categoryItems
                        )
                    )
                }
            }
        })
        // Observe suggested search
        mainViewModel.suggestedSearch.observe(viewLifecycleOwner, { data ->
            when (data?.state) {
                // The cell list is one TITLE header followed by one ITEM cell per non-null
                // suggestion.
                ModelDataState.DATA -> mainViewModel.suggestedSearch.value?.data?.let { result ->
                    binding.rv.visibility = View.VISIBLE
                    binding.offlineView.root.visibility = View.GONE
                    // Prepare data for RV
                    val data: MutableList<SearchCell> = mutableListOf()
                    // Add title
                    data.add(SearchCell(
                        SearchCellType.TITLE, getString(R.string.SEARCH_SUGGESTED_TITLE)
                    ))
                    // Add data
                    for (item in result) {
                        if (item != null) {
                            data.add(SearchCell(SearchCellType.ITEM, item.myPresentable))
                        }
                    }
                    // Set data for RV
                    (binding.rv.adapter as SearchRecyclerAdapter).updateData(data)
                    (binding.rv.adapter as SearchRecyclerAdapter).notifyDataSetChanged()
                }
                // Shows the six placeholder cells while suggestions load.
                ModelDataState.LOADING -> {
                    // Set data for RV
                    (binding.rv.adapter as SearchRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as SearchRecyclerAdapter).notifyDataSetChanged()
                }
                ModelDataState.ERROR -> {
                    binding.rv.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE
                    // For error types other than GENERIC and OFFLINE, the panel is shown with
                    // whatever image and label it already had.
                    when (data.error?.errorType) {
                        ModelDataErrorType.GENERIC -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
                        }
                        ModelDataErrorType.OFFLINE -> {
                            binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
                            binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        })
        // Observe search results
        searchViewModel.searchResult.observe(viewLifecycleOwner, { data ->
            when (data?.state) {
                // Same layout as suggestions, except the header depends on whether the result list
                // is empty.
                ModelDataState.DATA -> data.data?.let { result ->
                    binding.rv.visibility = View.VISIBLE
                    binding.offlineView.root.visibility = View.GONE
                    // Prepare data for RV
                    val data: MutableList<SearchCell> = mutableListOf()
                    // An empty result still produces one header cell, so the grid shows the
                    // no-result message instead of nothing.
                    if (result.isEmpty()) {
                        data.add(SearchCell(
                            SearchCellType.TITLE, getString(R.string.SEARCH_NO_RESULT)
                        ))
                    } else {
                        data.add(SearchCell(
                            SearchCellType.TITLE, getString(R.string.SEARCH_RESULT)
                        ))
                    }
                    // Add data
                    for (item in result) {
                        if (item != null) {
                            data.add(SearchCell(SearchCellType.ITEM, item.myPresentable))
                        }
                    }
                    // Set data for RV
                    (binding.rv.adapter as SearchRecyclerAdapter).updateData(data)
                    (binding.rv.adapter as SearchRecyclerAdapter).notifyDataSetChanged()
                }
                // Shows placeholders while the search request runs; doSearch has usually shown
                // them already.
                ModelDataState.LOADING -> {
                    // Set data for RV
                    (binding.rv.adapter as SearchRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as SearchRecyclerAdapter).notifyDataSetChanged()
                }
                // Error handling is the same as for suggestions: the GENERIC and OFFLINE types
                // choose the image and label.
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
                        else -> {}
                    }
                }
                else -> {}
            }
        })
    }

    fun doSearch(query: String) {
        // Length decides the path. For example, "ab" (length 2) shows the hint toast and reloads
        // suggestions, while "abc" (length 3) shows placeholders and runs a filtered search. An
        // empty string also takes the suggestion path.
        when (query.length) {
            in 0..2 -> {
                Toast.makeText(context, R.string.SEARCH_FIELD_SEARCH_HINT, Toast.LENGTH_SHORT).show()
                mainViewModel.retrieveSuggestedSearch()
            }
            else -> {
                // Set data for RV
                (binding.rv.adapter as SearchRecyclerAdapter).updateData(loaderList())
                (binding.rv.adapter as SearchRecyclerAdapter).notifyDataSetChanged()
                // Do search
                val filter = SearchFilterInput(
                    query = query,
                    category = Optional.present(selectedCategory),
                    type = Optional.present(selectedType)
                )
                searchViewModel.search(filter)
            }
        }
    }

    /**
     * Six content-less ITEM cells act as loading placeholders in the grid.
     */
    private fun loaderList(): List<SearchCell> {
        val searches: MutableList<SearchCell> = mutableListOf()
        searches.add(SearchCell(SearchCellType.ITEM))
        searches.add(SearchCell(SearchCellType.ITEM))
        searches.add(SearchCell(SearchCellType.ITEM))
        searches.add(SearchCell(SearchCellType.ITEM))
        searches.add(SearchCell(SearchCellType.ITEM))
        searches.add(SearchCell(SearchCellType.ITEM))
        return searches
    }

    /**
     * Hides the keyboard and clears focus before handing the tapped item to MainActivity. The
     * searchType window token serves only to identify the window whose keyboard is closed.
     */
    override fun carouselItemClick(item: CarouselItem) {
        // Close keyboard
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchType.windowToken, 0)
        // Clear focus
        binding.searchType.clearFocus()
        (activity as MainActivity).openCarouselItem(item)
    }
}
