/*
 * Supplies three pager pages hosted by an OutletTypeTabFragment: all outlets, last visited and
 * temporary outlets, in that order.
 */
package com.velsator.order.presentation.view

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ThreeTabAdapter(fragment: OutletTypeTabFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Each call builds a new fragment, and positions outside 0..2 throw
        // IllegalArgumentException.
        return when (position) {
            0 -> AllOutletTabFragment()
            1 -> LastVisitedFragment()
            2 -> TempOutletFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
