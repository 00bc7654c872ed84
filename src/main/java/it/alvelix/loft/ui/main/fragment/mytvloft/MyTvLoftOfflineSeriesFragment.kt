/*
 * Shows the downloaded videos of one series, which are read from DownloadVideoManager and filtered
 * by the SERIES_ID argument. Every rebuild calls generateItems, hands the list and the current
 * edit flag to OfflineRecyclerAdapter, and then rebinds the rows. The edit button toggles that
 * flag. A confirmed delete removes the video from the manager and calls updateList, which goes
 * back once the series has no videos left. A null downloadingItem in the shared MainViewModel also
 * reloads the list.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.app.AlertDialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentMytvloftOfflineBinding
import it.alvelix.loft.download.DownloadVideoItem
import it.alvelix.loft.download.DownloadVideoManager
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.util.BaseFragment

class MyTvLoftOfflineSeriesFragment : BaseFragment(), OfflineCellListener {

  /**
   * Edit mode is passed to the adapter on every rebuild, so a reloaded list keeps the mode the
   * user chose.
   */
  private var isEditing = false
  private lateinit var binding: FragmentMytvloftOfflineBinding
  private lateinit var mainViewModel: MainViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    this.binding = FragmentMytvloftOfflineBinding.inflate(inflater, container, false)
    // The view model is scoped to the activity, so this fragment shares MainViewModel state with
    // the activity.
    mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUI()
    initMenu()
  }

  override fun onResume() {
    super.onResume()
    (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  //--- UI
  private fun initUI() {
    // init -> Recycler
    val items = generateItems()
    if (items.isNotEmpty()) {
      // The toolbar title comes from the first matching video only, and a null seriesTitle shows
      // as an empty title.
      val item = items[0]
      val videoItem = item.data as DownloadVideoItem
      (activity as MainActivity).setToolbarTitle(videoItem.seriesTitle ?: "")
    }
    binding.rv.layoutManager = LinearLayoutManager(activity)
    binding.rv.adapter = OfflineRecyclerAdapter(this, items, isEditing)

    // init -> 'edit' button
    binding.actionEdit.setOnClickListener {
      isEditing = !isEditing
      binding.actionEdit.text =
        getString(if (isEditing) R.string.OFFLINE_DONE else R.string.OFFLINE_EDIT)

      // The list is regenerated instead of reusing items, so videos removed since the view was
      // built drop out.
      val list = generateItems()
      (binding.rv.adapter as OfflineRecyclerAdapter).updateData(list)
      (binding.rv.adapter as OfflineRecyclerAdapter).setEditing(isEditing)

      val itemCount = (binding.rv.adapter as OfflineRecyclerAdapter).itemCount
      // Each position is rebound one by one; for example, 3 items rebind positions 0, 1 and 2 so
      // every row redraws in the new mode.
      for (i in 0 until itemCount) {
        // re-bind the cell so it reflects the edit mode
        (binding.rv.adapter as OfflineRecyclerAdapter).notifyItemChanged(i)
      }
    }

    // An empty series hides the list and the edit bar and shows the empty view instead.
    if (items.isEmpty()) {
      binding.rv.visibility = View.GONE
      binding.editContainer.visibility = View.GONE
      binding.empty.visibility = View.VISIBLE
    } else {
      binding.rv.visibility = View.VISIBLE
      binding.editContainer.visibility = View.VISIBLE
      binding.empty.visibility = View.GONE
    }

    // downloading item event: reload the list when it is cleared
    mainViewModel.downloadingItem.observe(viewLifecycleOwner) { di ->
      if (di == null) {
        // Only a null value triggers a reload, and any non-null emission is ignored here.
        val newItems = generateItems()
        (binding.rv.adapter as OfflineRecyclerAdapter).updateData(newItems)
        (binding.rv.adapter as OfflineRecyclerAdapter).setEditing(isEditing)
        binding.rv.adapter!!.notifyDataSetChanged()
      }
    }
  }

  // --- MENU
  private fun initMenu() {
    // Tying the provider to viewLifecycleOwner and RESUMED means it is removed with the view and
    // handles items only while the fragment is resumed.
    requireActivity().addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The home arrow, which onResume enables, is routed to the back dispatcher.
        if (menuItem.itemId == android.R.id.home) {
          activity?.onBackPressedDispatcher?.onBackPressed()
          return true
        }
        // Returning false lets other menu providers handle the item.
        return false
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  //--- DATA
  private fun generateItems(): List<OfflineCell> {
    val items = mutableListOf<OfflineCell>()
    val manager = DownloadVideoManager.instance
    val downloadItems = manager.items
    for (item in downloadItems) {
      // SERIES_ID must be present in the arguments, or the !! throws as soon as the manager holds
      // at least one item; with no items the loop never reads it.
      if (item.seriesId == arguments?.getString(SERIES_ID)!!) items.add(OfflineCell(OfflineCellType.SHOW, item))
    }
    return items
  }

  private fun updateList() {
    val items = generateItems()
    (binding.rv.adapter as OfflineRecyclerAdapter).updateData(items)
    (binding.rv.adapter as OfflineRecyclerAdapter).setEditing(isEditing)

    val itemCount = (binding.rv.adapter as OfflineRecyclerAdapter).itemCount
    for (i in 0 until itemCount) {
      // re-bind the cell so it reflects the edit mode
      (binding.rv.adapter as OfflineRecyclerAdapter).notifyItemChanged(i)
    }

    if (items.isEmpty()) {
      // Unlike initUI, which shows the empty view, an empty list after a deletion leaves this
      // screen.
      activity?.onBackPressedDispatcher?.onBackPressed()
    } else {
      binding.rv.visibility = View.VISIBLE
      binding.editContainer.visibility = View.VISIBLE
      binding.empty.visibility = View.GONE
    }
  }

  //--- DELEGATES : CellListener
  override fun playVideo(video: DownloadVideoItem) {
    (activity as MainActivity).playVideo(video)
  }

  override fun delete(video: DownloadVideoItem) {
    val dialog = AlertDialog.Builder(requireContext())
    // The dialog cannot be cancelled, so only the two buttons can close it.
    dialog.setCancelable(false)
    dialog.setTitle(R.string.OFFLINE_DIAL_DELETE_SHOW_TITLE)
    dialog.setMessage(getString(R.string.OFFLINE_DIAL_DELETE_SHOW_CONTENT, video.title ?: ""))
    dialog.setNegativeButton(R.string.GENERIC_UNDO) { _, _ -> }
    dialog.setPositiveButton(R.string.GENERIC_DELETE) { _, _ ->
      video.id?.let { DownloadVideoManager.instance.delete(it) }
      updateList()
    }
    dialog.show()
  }

  override fun delete(seriesId: String) {}

  override fun openSeries(seriesId: String) {}

  //--- HELPERS
  companion object {
    /**
     * This is the argument key that generateItems uses to filter downloads by series.
     */
    const val SERIES_ID = "SERIES_ID"
  }

}
