/*
 * Shows categories as a four-column vertical grid on TV, fed by the `categories` LiveData of the
 * activity-scoped MainViewModel. The first onCreateView builds the binding, layout manager and
 * adapter and requests categories. Each onCreateView then attaches the observer to the new view
 * lifecycle. The observer shows six null placeholders while loading with nothing shown yet, an
 * error panel picked by error type, or real data, which is pushed to the adapter only when it
 * differs from the current list. The retry button resets and refetches, and selecting an item
 * records focus and navigates with the item's id.
 */
package it.alvelix.loft.tv.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentTvRvGenericBinding
import it.alvelix.loft.fragment.MyShortCategory
import it.alvelix.loft.tv.ui.main.MainTvActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.BaseTvFragment

/**
 * Column count for the staggered grid.
 */
private val RV_SPAN = 4

class CategoriesTvFragment : BaseTvFragment(), CategoriesTvInterface {

    private lateinit var binding: FragmentTvRvGenericBinding
    /**
     * Set on the first onCreateView so later calls reuse the same binding, view model and adapter
     * instead of inflating again.
     */
    private var inited = false
    private lateinit var mainViewModel: MainViewModel
    /**
     * Categories currently shown. Empty means no real data is on screen, which lets LOADING show
     * placeholders and makes any later data count as new.
     */
    private var list = arrayListOf<MyShortCategory?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (!inited) {
            inited = true
            binding = FragmentTvRvGenericBinding.inflate(inflater, container, false)
            mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
            initUI()
        }
        // Called every time because the observer is bound to viewLifecycleOwner, which is new for
        // each created view.
        initObserver()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainTvActivity).binding?.menu?.select(R.id.menu_categories)
        (activity as MainTvActivity).showMenuView()
    }

    private fun initUI() {
        binding.offlineView.retry.setOnClickListener {
            // Emptying the list makes LOADING show placeholders again and makes the next data
            // differ, so it is redrawn.
            list = arrayListOf()
            (binding.rv.adapter as CategoriesTvRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as CategoriesTvRecyclerAdapter).notifyDataSetChanged()
            // Undoes the visibility swap made by the ERROR state.
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE

            mainViewModel.retrieveCategories()
        }

        val layoutManager = object : StaggeredGridLayoutManager(
            RV_SPAN,
            RecyclerView.VERTICAL
        ) {
            // Replaces the default focus scroll without calling super. The grid scrolls by
            // child.top - 50, so a child at top 300 scrolls by 250 and ends 50 px below the top.
            override fun requestChildRectangleOnScreen(
                parent: RecyclerView,
                child: View,
                rect: Rect,
                immediate: Boolean,
                focusedChildVisible: Boolean
            ): Boolean {
                // Scrolls only while the fragment is resumed, so focus changes in other lifecycle
                // states leave the grid still.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    parent.smoothScrollBy(parent.scrollX, child.top - 50)
                }
                return false
            }
        }

        binding.rv.layoutManager = layoutManager
        binding.rv.adapter =
            CategoriesTvRecyclerAdapter(
                this
            )
        // Runs once per fragment instance, guarded by `inited`.
        mainViewModel.retrieveCategories()
    }

    private fun initObserver() {
        mainViewModel.categories.observe(viewLifecycleOwner) { data ->
            when (data?.state) {
                ModelDataState.LOADING -> {
                    // Skipped once real data is shown, so a reload doesn't blank the grid.
                    if (list.isEmpty()) {
                        (binding.rv.adapter as CategoriesTvRecyclerAdapter).updateData(
                            loaderList()
                        )
                        (binding.rv.adapter as CategoriesTvRecyclerAdapter).notifyDataSetChanged()
                    }
                }
                ModelDataState.ERROR -> {
                    binding.rv.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE

                    // Error types other than GENERIC and OFFLINE leave the panel's image and text
                    // as last set.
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
                ModelDataState.DATA -> {
                    mainViewModel.categories.value?.data?.let {
                        binding.rv.visibility = View.VISIBLE
                        binding.offlineView.root.visibility = View.GONE

                        // Drops null entries and entries without myShortCategory.
                        val newCategories = arrayListOf<MyShortCategory?>()
                        it.forEach {
                            it?.myShortCategory?.let {
                                newCategories.add(it)
                            }
                        }
                        // ArrayList equality compares the elements, so an identical re-emission
                        // skips the full adapter refresh.
                        if (list != newCategories) {
                            list = newCategories
                            (binding.rv.adapter as CategoriesTvRecyclerAdapter).updateData(list)
                            (binding.rv.adapter as CategoriesTvRecyclerAdapter).notifyDataSetChanged()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    // Null entries are shown by the adapter as loading placeholders
    private fun loaderList(): List<MyShortCategory?> {
        val list = arrayListOf<MyShortCategory?>()
        list.add(null)
        list.add(null)
        list.add(null)
        list.add(null)
        list.add(null)
        list.add(null)
        return list
    }

    override fun categorySelected(item: MyShortCategory) {
        // Stores the current focus before leaving, through BaseTvFragment.
        setLastFocused(activity?.currentFocus)
        // The destination reads the category id under the key "ID".
        val bundle = bundleOf("ID" to item.id)
        findNavController().navigate(R.id.navigation_tv_category, bundle)
    }
}
