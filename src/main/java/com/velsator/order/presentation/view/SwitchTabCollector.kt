/*
 * Moves the pager forward one page on each emission and stops at the last page.
 */
package com.velsator.order.presentation.view

import kotlinx.coroutines.flow.FlowCollector

internal class SwitchTabCollector(private val fragment: OutletTypeTabFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val viewPager = fragment.binding.viewPager
        val currentItem = viewPager.currentItem
        // The pager must already have an adapter, or this line throws.
        val totalItemCount = viewPager.adapter!!.itemCount

        // With three pages, item 2 stays where it is.
        if (currentItem < totalItemCount - 1) viewPager.setCurrentItem(currentItem + 1)
    }
}
