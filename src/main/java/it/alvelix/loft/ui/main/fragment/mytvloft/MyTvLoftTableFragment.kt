/*
 * Shows one tab of the user's library as a grid of carousel items, with the tab's content chosen
 * by a type passed in the fragment arguments. The factory stores that type, onCreateView reads it
 * back along with the binding and the activity-scoped MainViewModel, and initUI builds the grid
 * and subscribes to the view model. PURCHASED items come from the me LiveData, while PREFERRED and
 * LIKED items come from profileList. Each observer either fills the adapter or swaps in an empty
 * view or an offline view, and five placeholder items fill the grid until data arrives.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentMytvloftTableBinding
import it.alvelix.loft.extension.isTablet
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.ui.main.ModelDataErrorType
import it.alvelix.loft.ui.main.ModelDataState
import it.alvelix.loft.util.BaseFragment
import it.alvelix.loft.util.view.CarouselItem

class MyTvLoftTableFragment : BaseFragment() {
	private lateinit var binding: FragmentMytvloftTableBinding
	private lateinit var mainViewModel: MainViewModel
	/**
	 * Set in onCreateView from the arguments; reading it earlier throws because it is lateinit.
	 */
	private lateinit var type: MyTvLoftTableFragmentType

	companion object {
		const val TYPE = "type"
		/**
		 * Putting the type in the arguments lets Android hand it back when it recreates the
		 * fragment; a fragment built without this factory fails in onCreateView.
		 */
		fun getInstance(type: MyTvLoftTableFragmentType): Fragment {
			val fragment = MyTvLoftTableFragment()
			val bundle = Bundle()
			bundle.putSerializable(TYPE, type)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentMytvloftTableBinding.inflate(inflater, container, false)
		// Scoped to the activity, so every fragment using the activity as owner gets this same
		// instance and its LiveData.
		mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
		// The typed getSerializable exists only from API 33 on, so older versions use the untyped
		// call and a cast; a missing argument throws through the !! either way.
		type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(TYPE, MyTvLoftTableFragmentType::class.java)!! else arguments?.getSerializable(TYPE)!! as MyTvLoftTableFragmentType
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initUI()
	}

	private fun initUI() {
		// Retry puts the placeholders back, shows the grid again and re-requests both sources; the
		// results arrive through the observers registered below.
		binding.offlineView.retry.setOnClickListener {
			(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).updateData(loaderList())
			(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).notifyDataSetChanged()
			binding.rv.visibility = View.VISIBLE
			binding.offlineView.root.visibility = View.GONE
			mainViewModel.retrieveProfileList()
			mainViewModel.retrieveMe()
		}
		// For example, a tablet gets a grid of 6 columns and a phone gets 3.
		val numColumns = if (resources.isTablet) 6 else 3
		binding.rv.apply {
			layoutManager = StaggeredGridLayoutManager(numColumns, StaggeredGridLayoutManager.VERTICAL)
			// The cast throws unless this fragment is hosted inside a MyTvLoftFragment.
			adapter = MyTvLoftTableRecyclerAdapter(requireParentFragment() as MyTvLoftFragment, loaderList())
		}
		// Observers and the first requests are posted, so they run from the view's message queue
		// after the current setup has finished.
		binding.rv.post {
			// Only PURCHASED uses a non-null me, but a null me shows the offline view for every
			// tab type.
			mainViewModel.me.observe(viewLifecycleOwner) {
				val me = it?.me
				if (null != me) {
					// Series, then shows, then seasons are added in that order, and null entries
					// or entries without myPresentable are skipped; for example, two series (one
					// lacking myPresentable) and one show give 2 items.
					val data: ArrayList<CarouselItem> = arrayListOf()
					when (type) {
						MyTvLoftTableFragmentType.PURCHASED -> {
							binding.rv.visibility = View.VISIBLE
							binding.offlineView.root.visibility = View.GONE
							binding.empty.visibility = View.GONE
							me.myUser.series_purchases?.forEach { s ->
								if (null != s) {
									val myPresentable = s.myPresentable
									if (null != myPresentable) {
										data.add(CarouselItem(presentable = myPresentable))
									}
								}
							}
							me.myUser.show_purchases?.forEach { sh ->
								if (null != sh) {
									val myPresentable = sh.myPresentable
									if (null != myPresentable) {
										data.add(CarouselItem(presentable = myPresentable))
									}
								}
							}
							me.myUser.season_purchases?.forEach { sp ->
								if (null != sp) {
									val myPresentable = sp.myPresentable
									if (null != myPresentable) {
										data.add(CarouselItem(presentable = myPresentable))
									}
								}
							}
							// The adapter is still updated with the empty list below, so the
							// placeholders are cleared behind the empty view.
							if (data.isEmpty()) {
								binding.rv.visibility = View.GONE
								binding.offlineView.root.visibility = View.GONE
								binding.empty.visibility = View.VISIBLE
								binding.emptyTextTitle.setText(R.string.MYTVLOFT_TAB_PURCHASED_TITLE_EMPTY)
								binding.emptyTextContent.setText(R.string.MYTVLOFT_TAB_PURCHASED_CONTENT_EMPTY)
								binding.emptyImage.setImageResource(R.drawable.ic_large_cart)
							}

							(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).updateData(items = data)
							(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).notifyDataSetChanged()
						}

						else -> { /*no-op*/
						}
					}
				} else {
					// The image and label are not set here, so the offline view keeps whatever the
					// layout or the last profileList error gave it.
					binding.rv.visibility = View.GONE
					binding.offlineView.root.visibility = View.VISIBLE
				}
			}
			mainViewModel.profileList.observe(viewLifecycleOwner) {
				when (it?.state) {
					// Only the placeholders are restored; visibility is left as it was, so a
					// visible empty or offline view stays up.
					ModelDataState.LOADING -> {
						(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).updateData(loaderList())
						(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).notifyDataSetChanged()
					}

					ModelDataState.ERROR -> {
						binding.rv.visibility = View.GONE
						binding.offlineView.root.visibility = View.VISIBLE
						// A null or other error type leaves the image and label from before.
						when (it.error?.errorType) {
							ModelDataErrorType.GENERIC -> {
								binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_error)
								binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_ERROR)
							}

							ModelDataErrorType.OFFLINE -> {
								binding.offlineView.offlineViewImage.setImageResource(R.drawable.ic_large_offline)
								binding.offlineView.offlineViewLabel.setText(R.string.GENERIC_OFFLINE)
							}

							else -> { /*no-op*/
							}
						}
					}

					ModelDataState.DATA -> {
						// A DATA state with null data changes nothing.
						it.data?.let { pl ->
							val data: ArrayList<CarouselItem> = arrayListOf()
							when (type) {
								// Preferred series come first, then preferred shows, with the same
								// null filtering as the purchased list.
								MyTvLoftTableFragmentType.PREFERRED -> {
									binding.rv.visibility = View.VISIBLE
									binding.offlineView.root.visibility = View.GONE
									binding.empty.visibility = View.GONE
									pl.preferred_series?.forEach { s ->
										if (null != s) {
											val myPresentable = s.myPresentable
											if (null != myPresentable) {
												data.add(CarouselItem(presentable = myPresentable))
											}
										}
									}
									pl.preferred_shows?.forEach { sh ->
										if (null != sh) {
											val myPresentable = sh.myPresentable
											if (null != myPresentable) {
												data.add(CarouselItem(presentable = myPresentable))
											}
										}
									}
									if (data.isEmpty()) {
										binding.rv.visibility = View.GONE
										binding.offlineView.root.visibility = View.GONE
										binding.empty.visibility = View.VISIBLE
										binding.emptyTextTitle.setText(R.string.MYTVLOFT_TAB_PREFERRED_TITLE_EMPTY)
										binding.emptyTextContent.setText(R.string.MYTVLOFT_TAB_PREFERRED_CONTENT_EMPTY)
										binding.emptyImage.setImageResource(R.drawable.ic_large_preferred)
									}

									(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).updateData(items = data)
									(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).notifyDataSetChanged()
								}

								// Liked series come first, then liked shows, filtered the same
								// way.
								MyTvLoftTableFragmentType.LIKED -> {
									binding.rv.visibility = View.VISIBLE
									binding.offlineView.root.visibility = View.GONE
									binding.empty.visibility = View.GONE
									pl.liked_series?.forEach { s ->
										if (null != s) {
											val myPresentable = s.myPresentable
											if (null != myPresentable) {
												data.add(CarouselItem(presentable = myPresentable))
											}
										}
									}
									pl.liked_shows?.forEach { sh ->
										if (null != sh) {
											val myPresentable = sh.myPresentable
											if (null != myPresentable) {
												data.add(CarouselItem(presentable = myPresentable))
											}
										}
									}
									if (data.isEmpty()) {
										binding.rv.visibility = View.GONE
										binding.offlineView.root.visibility = View.GONE
										binding.empty.visibility = View.VISIBLE
										binding.emptyTextTitle.setText(R.string.MYTVLOFT_TAB_LIKED_TITLE_EMPTY)
										binding.emptyTextContent.setText(R.string.MYTVLOFT_TAB_LIKED_CONTENT_EMPTY)
										binding.emptyImage.setImageResource(R.drawable.ic_large_like)
									}

									(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).updateData(items = data)
									(binding.rv.adapter as MyTvLoftTableRecyclerAdapter).notifyDataSetChanged()
								}

								else -> { /* no-op*/
								}
							}
						}
					}

					else -> { /*no-op*/
					}
				}
			}
			// The requests are made after both observers exist, so their results reach this
			// fragment's view.
			mainViewModel.retrieveProfileList()
			mainViewModel.retrieveMe()
		}
	}

	// Placeholder items shown while the content is loading
	private fun loaderList(): ArrayList<CarouselItem> {
		// Returns a new list of five default items on each call; that count sets how many loading
		// cells appear.
		val ll: ArrayList<CarouselItem> = arrayListOf()
		ll.add(CarouselItem())
		ll.add(CarouselItem())
		ll.add(CarouselItem())
		ll.add(CarouselItem())
		ll.add(CarouselItem())
		return ll
	}
}
