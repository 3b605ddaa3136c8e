/*
 * Supplies a ViewPager2 with two fragment pages, VisitorRequestFormFragment at position 0 and
 * VisitorRequestReportsFragment at position 1, creating each when the pager asks for it.
 */
package com.velsator.visitor_request.presentation.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velsator.visitor_request.presentation.form.VisitorRequestFormFragment
import com.velsator.visitor_request.presentation.reports.VisitorRequestReportsFragment

class VisitorRequestPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Kept at 2 so createFragment only gets positions 0 and 1; any other position throws
     * IllegalArgumentException.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> VisitorRequestFormFragment()
            1 -> VisitorRequestReportsFragment()
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }
}
