/*
 * Listens to a ViewPager2 and forwards each selected page index to bubbleTabBar in the around-me
 * binding, calling the base callback first.
 */
package com.velsator.search.view

import androidx.viewpager2.widget.ViewPager2
import com.velsator.search.databinding.FragmentAroundMeBinding

class BubbleTabPageCallback(private val binding: FragmentAroundMeBinding) : ViewPager2.OnPageChangeCallback() {

    // Keeps the selected tab in sync with the page shown by the pager
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.bubbleTabBar.setSelected(position)
    }
}
