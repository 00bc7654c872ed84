/*
 * Shows categories in a two-column grid driven by the categories LiveData of a MainViewModel
 * shared with the activity. When the view is created, it installs an adapter holding six
 * placeholder items, subscribes to the LiveData, then asks the view model to fetch. Each emission
 * switches the screen: LOADING refills placeholders, ERROR hides the grid and shows the offline
 * panel with an image and text chosen by error kind, and DATA maps the entries that are not null
 * to grid items. Retry restores placeholders and fetches again, and openCategory navigates with
 * the chosen id.
 */
package it.alvelix.loft.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentCategoriesBinding
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.BaseFragment

class CategoriesFragment: BaseFragment(), CategoriesItemInterface {
    // region Variables
    private lateinit var binding: FragmentCategoriesBinding
    // View Model
    private lateinit var mainViewModel: MainViewModel
    // endregion
    // region System Callback Functions
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        // View Model
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        return this.binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
    // endregion
    // region Init Functions
    private fun initUI() {
        (activity as MainActivity).setToolbarTitle(resources.getString(R.string.CATEGORIES_TITLE))
        // Retry puts placeholders back and shows the grid before refetching, so loading cells
        // replace the error panel while the new request runs.
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as CategoriesRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as CategoriesRecyclerAdapter).notifyDataSetChanged()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            mainViewModel.retrieveCategories()
        }
        binding.rv.layoutManager = GridLayoutManager(activity, 2)
        // The adapter must exist before the observe call below: the observer and the retry
        // listener cast binding.rv.adapter, and a LiveData that already holds a value delivers it
        // as soon as it is observed.
        binding.rv.adapter = CategoriesRecyclerAdapter(loaderList(), this)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so
        // the observer never touches a binding from an old view.
        mainViewModel.categories.observe(viewLifecycleOwner, { modelData ->
            when (modelData?.state) {
                ModelDataState.LOADING -> {
                    (binding.rv.adapter as CategoriesRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as CategoriesRecyclerAdapter).notifyDataSetChanged()
                }
                ModelDataState.ERROR -> {
                    binding.rv.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE
                    // An error type that is missing or not listed still leaves the panel visible
                    // but keeps whatever image and label it showed before.
                    when(modelData?.error?.errorType) {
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
                // DATA with null data does nothing, so the grid keeps its previous contents.
                ModelDataState.DATA -> modelData?.data?.let { data ->
                    binding.rv.visibility = View.VISIBLE
                    binding.offlineView.root.visibility = View.GONE
                    // Map
                    val list = mutableListOf<CategoriesItem>()
                    // Entries that are null are skipped; for example, three entries with one null
                    // yield two cells.
                    for (item in data) {
                        item?.let {
                            list.add(CategoriesItem(it.myShortCategory))
                        }
                    }
                    (binding.rv.adapter as CategoriesRecyclerAdapter).updateData(list)
                    (binding.rv.adapter as CategoriesRecyclerAdapter).notifyDataSetChanged()
                }
                else -> {}
            }
        })
        // The fetch runs after observe, so its emissions reach the observer; it runs again each
        // time the view is recreated.
        mainViewModel.retrieveCategories()
    }
    /**
     * Builds six items with no category, used as loading cells before real data arrives.
     */
    private fun loaderList(): MutableList<CategoriesItem> {
        val list = mutableListOf<CategoriesItem>()
        list.add(CategoriesItem(null))
        list.add(CategoriesItem(null))
        list.add(CategoriesItem(null))
        list.add(CategoriesItem(null))
        list.add(CategoriesItem(null))
        list.add(CategoriesItem(null))
        return list
    }
    // endregion
    // region Public Functions
    override fun openCategory(id: String) {
        val bundle = Bundle()
        // The id travels under the key "ID", which the category destination has to read with the
        // same key.
        bundle.putString("ID", id)
        findNavController().navigate(R.id.navigation_category, bundle)
    }
    // endregion
}
