/*
 * Supplies the two ViewPager2 pages for the credit tabs: pending cheques first, then bounced
 * cheques. Both fragments receive the same, possibly null, dataList passed to the constructor.
 */
package com.norlavex.spro.creditApproval.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlavex.spro.creditApproval.ChequeBounceFragment
import com.norlavex.spro.creditApproval.ChequePendingFragment
import com.norlavex.spro.creditApproval.model.ChequeBounceAndDues

class CreditBubbleTabBarAdapter(activity: FragmentActivity,
                                private val dataList: List<ChequeBounceAndDues.Data>?
                                ) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        // The count must stay in step with the when in createFragment; any position other than 0
        // or 1 reaches the throwing else branch.
        return 2 // Number of tabs
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ChequePendingFragment.newInstance(dataList.orEmpty())
            1 -> ChequeBounceFragment.newInstance(dataList.orEmpty())
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
