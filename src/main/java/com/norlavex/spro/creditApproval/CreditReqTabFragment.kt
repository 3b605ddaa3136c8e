/*
 * Hosts a pager whose tabs show ApprovalListFragment and ApprovedFragment, titled "Credit
 * Approval" and "Approved Credit". Each new instance stores itself in the companion's instance
 * field so the nested TabAdapter can read tabCount. Both the adapter's page count and the tab
 * titles follow tabCount, so it has to be set before onViewCreated attaches the adapter.
 */
package com.norlavex.spro.creditApproval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlavex.spro.databinding.FragmentCreditReqTabBinding
import timber.log.Timber

class CreditReqTabFragment : Fragment() {
    companion object {
        /**
         * Overwritten by every constructed CreditReqTabFragment, so the adapter always reads the
         * most recently created one.
         */
        lateinit var instance: CreditReqTabFragment
    }

    private lateinit var binding: FragmentCreditReqTabBinding
    /**
     * With 2, both tabs appear. With 1, a single "Credit Approval" tab holds ApprovalListFragment.
     */
    var tabCount = 2

    init {
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreditReqTabBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        activity?.title = "Credit Request"
        val tabLayout = binding.tabLayout
        tabLayout.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            tabMode = TabLayout.MODE_FIXED
        }
        // Pages belong to the child fragment manager, so they are created and restored under this
        // fragment.
        binding.viewpager.adapter = TabAdapter(childFragmentManager, lifecycle)
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            if (tabCount == 1)
                tab.text ="Credit Approval"
            else {
                when (position) {
                    0 -> tab.text = "Credit Approval"
                    1 -> tab.text = "Approved Credit"
                }
            }
        }.attach()
    }

    class TabAdapter(fm: FragmentManager, lifeCycle: Lifecycle) :
        FragmentStateAdapter(fm, lifeCycle) {
        override fun getItemCount(): Int {
            // Read on every call rather than captured, so it reflects tabCount at the time the
            // pager asks.
            return instance.tabCount
        }

        override fun createFragment(position: Int): Fragment {
            Timber.e("TabLayout $position")
            // Any position other than 1 falls back to ApprovalListFragment, as does every position
            // when tabCount is not 2.
            if (instance.tabCount == 2) {
                return when (position) {
                    0 -> ApprovalListFragment()
                    1 -> ApprovedFragment()
                    else -> ApprovalListFragment()
                }
            } else {
                return ApprovalListFragment()
            }
        }
    }
}
