/*
 * Supplies the three pages of a ViewPager2 tab bar: the undelivered, delivered and cancelled
 * delivery lists, each created fresh for its position.
 */
package com.velsator.dms.view.delivery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velsator.dms.view.delivery.tab_pages.cancel.CanceleedListDmsFragment
import com.velsator.dms.view.delivery.tab_pages.delivered.DeliveredListDmsFragment
import com.velsator.dms.view.delivery.tab_pages.undelivered.UndeliveredListDmsFragment

class BubbleTabBarAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment {
        // Positions run from 0 to 2 to match getItemCount; any other index throws instead of
        // returning a fragment.
        return when (position) {
            0 -> UndeliveredListDmsFragment()
            1 -> DeliveredListDmsFragment()
            2 -> CanceleedListDmsFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
