/*
 * Shows a tabbed pager whose pages come from MyTvLoftPagerAdapter, labels its tabs with four
 * localized titles, and passes carousel clicks to the hosting MainActivity. onCreateView sets the
 * view binding and the activity-scoped MainViewModel; initUI, called from onViewCreated, then
 * reads that binding, so it relies on this order.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import it.alvelix.loft.R
import it.alvelix.loft.databinding.FragmentMytvloftBinding
import it.alvelix.loft.ui.main.MainActivity
import it.alvelix.loft.ui.main.MainViewModel
import it.alvelix.loft.util.BaseFragment
import it.alvelix.loft.util.view.CarouselItem
import it.alvelix.loft.util.view.CarouselItemInterface

class MyTvLoftFragment : BaseFragment(), CarouselItemInterface {

    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentMytvloftBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMytvloftBinding.inflate(inflater,container, false)
        // Scoping the provider to the activity gives this fragment the same MainViewModel instance
        // that other fragments of that activity get.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Runs on every return to the foreground, so the up arrow is hidden again even if another
     * screen turned it on.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun initUI() {
        (activity as MainActivity?)!!.setToolbarTitle(getString(R.string.MYTVLOFT_TITLE))
        // Fill Content
        binding.viewPager.adapter = MyTvLoftPagerAdapter(this)
        // The strategy is called once per pager position; a position other than 0 to 3 leaves its
        // tab without text.
        TabLayoutMediator(binding.tab, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.MYTVLOFT_TAB_PREFERRED)
                1 -> tab.text = getString(R.string.MYTVLOFT_TAB_LIKED)
                2 -> tab.text = getString(R.string.MYTVLOFT_TAB_PURCHASED)
                3 ->  tab.text = getString(R.string.MYTVLOFT_TAB_OFFLINE)
            }
        }).attach()
    }

    /*
    *****************************************
    *************  EVENT LISTERNER **********
    *****************************************
     */
    override fun carouselItemClick(item: CarouselItem) {
        (activity as MainActivity?)!!.openCarouselItem(item)
    }
}
