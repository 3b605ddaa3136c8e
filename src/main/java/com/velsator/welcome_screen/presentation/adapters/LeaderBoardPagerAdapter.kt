/*
 * ViewPager2 adapter for three leaderboard tabs: zone at position 0, master at 1 and national at
 * 2. FragmentStateAdapter creates each fragment when its page is needed.
 */
package com.velsator.welcome_screen.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.velsator.welcome_screen.presentation.ui.MasterLeaderBoardFragment
import com.velsator.welcome_screen.presentation.ui.NationalLeaderBoardFragment
import com.velsator.welcome_screen.presentation.ui.ZoneLeaderBoardFragment

class LeaderBoardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must equal the number of branches in createFragment, because any higher position reaches the
     * throwing else branch.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ZoneLeaderBoardFragment()
            1 -> MasterLeaderBoardFragment()
            2 -> NationalLeaderBoardFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
