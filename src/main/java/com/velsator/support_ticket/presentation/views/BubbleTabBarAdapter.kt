/*
 * Supplies a two-page pager showing the add-ticket fragment first and the ticket list second.
 */
package com.velsator.support_ticket.presentation.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BubbleTabBarAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Positions other than 0 and 1 throw, so getItemCount must stay in step with these
        // branches.
        return when (position) {
            0 -> SupportTicketAddFragment()
            1 -> SupportTicketListFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

}
