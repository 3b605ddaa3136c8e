/*
 * Turns off user swiping while the outlet list pager shows its first page, and turns it back on
 * for any other page.
 */
package com.velsator.order.presentation.view

import androidx.viewpager2.widget.ViewPager2
import com.velsator.order.databinding.FragmentOrderOutletListBinding

class PageSelectionCallback(
    private val binding: FragmentOrderOutletListBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Page 0 can then only be left through setCurrentItem calls.
        binding.viewPager.isUserInputEnabled = position != 0
    }
}
