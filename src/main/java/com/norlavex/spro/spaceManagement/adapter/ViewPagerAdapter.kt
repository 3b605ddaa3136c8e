/*
 * Supplies the two pages of a ViewPager2: position 0 is a CashInHandFragment and position 1 a
 * DateWiseCollectionReportFragment. Both are built with the ViewPagerCallBack passed in here.
 */
package com.norlavex.spro.spaceManagement.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norlavex.spro.pendingcollection.interfaces.ViewPagerCallBack
import com.norlavex.spro.pendingcollection.view.CashInHandFragment
import com.norlavex.spro.pendingcollection.view.DateWiseCollectionReportFragment

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val viewPagerCallBack: ViewPagerCallBack
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Any position other than 1 yields a CashInHandFragment. With getItemCount fixed at 2,
            // only 0 and 1 are requested.
            0 -> CashInHandFragment(viewPagerCallBack)
            1 -> DateWiseCollectionReportFragment(viewPagerCallBack)
            else -> CashInHandFragment(viewPagerCallBack)
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
