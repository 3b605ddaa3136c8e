/*
 * Feeds a ViewPager2 four fixed pages, building a new welcome-screen fragment for each index
 * whenever FragmentStateAdapter asks for one.
 */
package com.velsator.order.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velsator.welcome_screen.presentation.ui.AchievementFragment
import com.velsator.welcome_screen.presentation.ui.LeaderBoardFragment
import com.velsator.welcome_screen.presentation.ui.QuestFragment
import com.velsator.welcome_screen.presentation.ui.WelcomeFragment

class ResultCardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches below; a larger count would reach the throwing else branch.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment {

        return when (position) {

            0 -> WelcomeFragment()

            1 -> LeaderBoardFragment()

            2 -> AchievementFragment()

            3 -> QuestFragment()

            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
