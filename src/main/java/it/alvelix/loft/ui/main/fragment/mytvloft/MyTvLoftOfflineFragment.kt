/*
 * Shows the downloaded videos as a list, turning DownloadVideoManager's items into OfflineCell
 * rows: episodes that share a seriesId collapse into one SERIES cell, and items without one become
 * SHOW cells. initUI creates the adapter once. After that, the edit toggle, the downloadingItem
 * observer and updateList each rebuild the cells with generateItems, pass them to updateData,
 * reapply the editing flag and rebind every row. Whenever no cells result, the list and edit bar
 * are hidden and the empty view is shown. Deletes wait for a confirmation dialog, and opening a
 * series navigates with its id in a bundle.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentMytvloftOfflineBinding
import it.alvelix.loft.download.DownloadVideoItem
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.util.BaseFragment

/**
 * The adapter gets this fragment as its OfflineCellListener, so play, delete and open-series
 * actions from a cell come back to the overrides below.
 */
class MyTvLoftOfflineFragment : BaseFragment(), OfflineCellListener {

    companion object {
        fun getInstance(): Fragment {
            return MyTvLoftOfflineFragment()
        }
    }

    private lateinit var binding: FragmentMytvloftOfflineBinding
    /**
     * Edit mode lives here, not in the adapter's data. It is passed to the adapter at creation and
     * set again after every updateData, so a refresh keeps the current mode.
     */
    private var isEditing = false
    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMytvloftOfflineBinding.inflate(inflater, container, false)
        // Scoping the provider to the activity gives this fragment the same MainViewModel instance
        // as the activity's other users, so downloadingItem changes made elsewhere are seen here.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    /**
     * Runs on every resume, so the up arrow is hidden again after returning from the series screen
     * or another destination.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun initUI() {
        // Only this first snapshot decides the initial visibility below. Later changes go through
        // the observer or updateList.
        val items = generateItems()

        binding.rv.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = OfflineRecyclerAdapter(this@MyTvLoftOfflineFragment, items, isEditing)
        }

        binding.actionEdit.setOnClickListener {
            isEditing = !isEditing
            binding.actionEdit.text = if (isEditing) getString(R.string.OFFLINE_DONE) else getString(R.string.OFFLINE_EDIT)
            (binding.rv.adapter as OfflineRecyclerAdapter).apply {
                // The cells are regenerated on each toggle, so downloads that finished since the
                // last build also show up.
                updateData(generateItems())
                setEditing(isEditing)
                // itemCount is read after updateData, so it counts the new list, and each of its
                // rows is rebound with the new editing flag.
                for (i in 0 until this.itemCount) {
                    notifyItemChanged(i)
                }
            }
        }

        if (items.isEmpty()) {
            binding.rv.visibility = View.GONE
            binding.editContainer.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.editContainer.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE
        }

        // A null downloading item means no download is running: refresh the list
        mainViewModel.downloadingItem.observe(viewLifecycleOwner, Observer {
            if (it == null) {
                val refreshed = generateItems()
                (binding.rv.adapter as OfflineRecyclerAdapter).apply {
                    updateData(refreshed)
                    setEditing(isEditing)
                    for (i in 0 until this.itemCount) {
                        notifyItemChanged(i)
                    }
                }
                // Applies the same empty-list rule as initUI, using the freshly generated cells.
                binding.rv.visibility = if (refreshed.isEmpty()) View.GONE else View.VISIBLE
                binding.editContainer.visibility = if (refreshed.isEmpty()) View.GONE else View.VISIBLE
                binding.empty.visibility = if (refreshed.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    // Episodes of the same series are grouped into a single SERIES cell
    private fun generateItems(): List<OfflineCell> {
        val offlineCells = mutableListOf<OfflineCell>()
        val items = DownloadVideoManager.instance.items
        // Order is kept by first appearance. For example, items A(s1), B(no series), C(s1) give
        // [SERIES [A, C], SHOW B], because C joins the series cell created for A.
        items.forEach { item ->
            if (item.seriesId != null) {
                var alreadyAdded = false
                // The loop does not stop at a match, but only one SERIES cell can exist per
                // seriesId, because a new one is made only when no match was found.
                offlineCells.forEach { cell ->
                    if (cell.type == OfflineCellType.SERIES) {
                        val seriesItems = cell.data as MutableList<DownloadVideoItem>
                        if (seriesItems[0].seriesId == item.seriesId) {
                            seriesItems.add(item)
                            alreadyAdded = true
                        }
                    }
                }

                if (!alreadyAdded) {
                    val newSeries = mutableListOf<DownloadVideoItem>()
                    newSeries.add(item)
                    offlineCells.add(OfflineCell(OfflineCellType.SERIES, newSeries))
                }
            } else {
                offlineCells.add(OfflineCell(OfflineCellType.SHOW, item))
            }
        }

        return offlineCells
    }

    private fun updateList() {
        val items = generateItems()
        (binding.rv.adapter as OfflineRecyclerAdapter).apply {
            updateData(items)
            println("Renditions updateList ${isEditing}")
            setEditing(isEditing)
            for (i in 0 until this.itemCount) {
                notifyItemChanged(i)
            }
        }

        if (items.isEmpty()) {
            binding.rv.visibility = View.GONE
            binding.editContainer.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.editContainer.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE
        }
    }

    override fun playVideo(video: DownloadVideoItem) {
        (activity as MainActivity).playVideo(video)
    }

    /**
     * The dialog cannot be cancelled, so only the two buttons close it. Undo does nothing. A video
     * with no id is not deleted, but the list is still rebuilt.
     */
    override fun delete(video: DownloadVideoItem) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        builder.setTitle(R.string.OFFLINE_DIAL_DELETE_SHOW_TITLE)
        builder.setMessage(getString(R.string.OFFLINE_DIAL_DELETE_SHOW_CONTENT, video.title ?: ""))
        builder.setNegativeButton(R.string.GENERIC_UNDO) { di, i -> }
        builder.setPositiveButton(R.string.GENERIC_DELETE) { di, i ->
            video.id?.let {
                DownloadVideoManager.instance.delete(it)
            }
            updateList()
        }
        builder.show()
    }

    override fun delete(seriesId: String) {
        // The episodes are gathered before the dialog opens, and confirming deletes exactly this
        // list.
        val episodes: List<DownloadVideoItem> = DownloadVideoManager.instance.items.filter {
            it.seriesId == seriesId
        }

        // If no downloaded item has this seriesId, no dialog is shown.
        if (episodes.isNotEmpty()) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setTitle(R.string.OFFLINE_DIAL_DELETE_SHOW_TITLE)
            // The series title in the message comes from the first matching episode.
            builder.setMessage(getString(R.string.OFFLINE_DIAL_DELETE_SERIES_CONTENT, episodes[0].seriesTitle ?: ""))
            builder.setNegativeButton(R.string.GENERIC_UNDO) { di, i -> }
            builder.setPositiveButton(R.string.GENERIC_DELETE) { di, i ->
                episodes.forEach {
                    it.id?.let {
                        DownloadVideoManager.instance.delete(it)
                    }
                }
                updateList()
            }
            builder.show()
        }
    }

    override fun openSeries(seriesId: String) {
        val bundle = Bundle().apply {
            // The destination receives the series id under the key SERIES_ID.
            putString("SERIES_ID", seriesId)
        }

        findNavController().navigate(R.id.navigation_offline_series, bundle)
    }
}
