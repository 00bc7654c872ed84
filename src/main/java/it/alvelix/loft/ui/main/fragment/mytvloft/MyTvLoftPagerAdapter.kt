/*
 * Supplies the four ViewPager2 pages of the MyTvLoft screen: table fragments for the preferred,
 * liked and purchased lists, and the offline fragment.
 */
package it.alvelix.loft.ui.main.fragment.mytvloft

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyTvLoftPagerAdapter(val fragment: MyTvLoftFragment) : FragmentStateAdapter(fragment) {

  //--- FRAGMENTSTATEADAPTER METHOD
  override fun createFragment(position: Int): Fragment {
    when (position) {
      0 -> return MyTvLoftTableFragment.getInstance(MyTvLoftTableFragmentType.PREFERRED)
      1 -> return MyTvLoftTableFragment.getInstance(MyTvLoftTableFragmentType.LIKED)
      2 -> return MyTvLoftTableFragment.getInstance(MyTvLoftTableFragmentType.PURCHASED)
      3 -> return MyTvLoftOfflineFragment.getInstance()
    }
    // Any position outside 0–3 falls back to the liked table.
    return MyTvLoftTableFragment.getInstance(MyTvLoftTableFragmentType.LIKED)
  }

  /**
   * This count must match the positions handled in createFragment.
   */
  override fun getItemCount(): Int = 4

}
