/*
 * Shows the user's notifications from the activity-scoped MainViewModel, switching between
 * placeholder rows, an error panel and real items. onCreateView inflates the binding and gets the
 * view model, and initUI depends on both. initUI installs the adapter and the observer before it
 * requests notifications. The fragment is also the adapter's click callback, turning a tapped
 * notification into navigation to the detail screen.
 */
package it.alvelix.loft.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentNotificationBinding
import it.alvelix.loft.fragment.MyNotification
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.ui.main.fragment.detail.DetailType
import it.alvelix.loft.util.BaseFragment

class NotificationFragment : BaseFragment(), NotificationItemInterface {

    private lateinit var binding: FragmentNotificationBinding
    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        // Scoping the provider to requireActivity shares one MainViewModel with the activity and
        // its other fragments, so its notifications outlive this fragment's view.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun initUI() {
        (activity as MainActivity).setToolbarTitle(getString(R.string.NOTIFICATION_TITLE))

        // Retry first restores placeholder rows and hides the error panel, so the list is visible
        // again when the refetch posts LOADING or DATA.
        binding.offlineView.retry.setOnClickListener {
            (binding.rv.adapter as NotificationRecyclerAdapter).updateData(loaderList())
            (binding.rv.adapter as NotificationRecyclerAdapter).notifyDataSetChanged()
            binding.rv.visibility = View.VISIBLE
            binding.offlineView.root.visibility = View.GONE
            mainViewModel.retrieveNotifications()
        }

        binding.rv.layoutManager = LinearLayoutManager(activity)
        // The adapter must exist before the observer runs, because every branch casts
        // binding.rv.adapter to NotificationRecyclerAdapter directly.
        binding.rv.adapter = NotificationRecyclerAdapter(this, loaderList())

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never touches a binding from an old view.
        mainViewModel.notifications.observe(viewLifecycleOwner, { data ->
            when (data?.state) {
                ModelDataState.LOADING -> {
                    (binding.rv.adapter as NotificationRecyclerAdapter).updateData(loaderList())
                    (binding.rv.adapter as NotificationRecyclerAdapter).notifyDataSetChanged()
                }
                ModelDataState.ERROR -> {
                    binding.rv.visibility = View.GONE
                    binding.offlineView.root.visibility = View.VISIBLE
                    // A null or unlisted error type leaves the panel showing whatever image and
                    // label it last had.
                    when (data.error?.errorType) {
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
                ModelDataState.DATA -> {
                    // A DATA state with a null payload changes nothing, so the list keeps its
                    // current rows.
                    data.data?.let {
                        binding.rv.visibility = View.VISIBLE
                        binding.offlineView.root.visibility = View.GONE
                        val fragments = mutableListOf<MyNotification>()
                        // Null entries and entries without myNotification are dropped, so a list
                        // of 5 with 2 such entries gives 3 rows.
                        it.forEach { notification ->
                            notification?.myNotification?.let { fragment ->
                                fragments.add(fragment)
                            }
                        }
                        (binding.rv.adapter as NotificationRecyclerAdapter).updateData(fragments)
                        (binding.rv.adapter as NotificationRecyclerAdapter).notifyDataSetChanged()
                    }
                }
                else -> {}
            }
        })

        // The request comes after observe so no state it posts can arrive before the observer is
        // in place.
        mainViewModel.retrieveNotifications()
    }

    // Null entries are shown as loading placeholders by the adapter
    private fun loaderList(): MutableList<MyNotification?> {
        // Four nulls give four placeholder rows while data is loading.
        return mutableListOf(null, null, null, null)
    }

    override fun openNotification(notification: MyNotification) {
        // The series id is checked first and then the show id. When neither is set, the tap does
        // nothing.
        notification.model?.onSeries?.id?.let {
            val bundle = Bundle()
            bundle.putString("ID", it)
            // The detail destination receives the id under "ID" and the DetailType under "TYPE".
            bundle.putSerializable("TYPE", DetailType.SERIES)
            findNavController().navigate(R.id.navigation_detail, bundle)
        }
        notification.model?.onShow?.id?.let {
            val bundle = Bundle()
            bundle.putString("ID", it)
            bundle.putSerializable("TYPE", DetailType.SHOW)
            findNavController().navigate(R.id.navigation_detail, bundle)
        }
    }

}
