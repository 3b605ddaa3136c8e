/*
 * Gives a ViewPager2 exactly one page, which is always an AllOutletTabFragment hosted by the given
 * OutletTypeTabFragment.
 */
package com.velsator.order.presentation.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SingleTabAdapter(fragment: OutletTypeTabFragment) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment {
        return AllOutletTabFragment()
    }
}
