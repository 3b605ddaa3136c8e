/*
 * Hosts a ViewPager2 with a tab strip that shows a requested-outlets page and, when tabCount is 2,
 * an approved-outlets page. tabCount sets both how many pages TabAdapter reports and how the
 * mediator labels the tabs. TabAdapter is a nested class with no link to its outer fragment, so it
 * reads tabCount through the companion's instance, which each constructor overwrites. A change to
 * tabCount takes effect only when prepareTab builds a new adapter.
 */
package com.norlavex.spro.spaceManagement.view

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.databinding.FragmentTabPagerBinding
import com.norlavex.spro.spaceManagement.model.ApprovedOutlet
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM
import timber.log.Timber

class TabPagerFragment : Fragment() {

    lateinit var binding: FragmentTabPagerBinding

    /**
     * Filled by setupObserver; the page count comes only from whether this list is empty.
     */
    private val approvedOutlets: MutableList<ApprovedOutlet.RequestedOutlet> = mutableListOf()
    /**
     * 2 gives Requested and Approved pages; any other value gives a single Requested page.
     */
    var tabCount = 2
    private lateinit var spaceManagementVM: SpaceManagementVM

    private var isApiCalled = false
    private var myLocation: Location? = null

    companion object {
        /**
         * Always points at the most recently constructed TabPagerFragment.
         */
        lateinit var instance: TabPagerFragment
    }

    init {
        // Runs at construction, before any lifecycle callback, so instance is set before
        // TabAdapter can read it.
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabPagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        init()
    }

    private fun init() {
        spaceManagementVM = ViewModelProvider(requireActivity()).get(SpaceManagementVM::class.java)

        // The included toolbar is hidden for this screen.
        binding.layToolbar.toolbar.visibility = View.GONE

        // Fixed mode with fill gravity makes the tabs share the strip width evenly.
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        prepareTab()

        GPSTrackingService.start(activity, false)
        GPSTrackingService.currentLocation.observe(viewLifecycleOwner) {
            myLocation = it
        }
    }

    private fun prepareTab() {
        // A new adapter makes ViewPager2 call getItemCount again and read the current tabCount;
        // childFragmentManager and this lifecycle tie the pages to this fragment.
        binding.viewpager.adapter = TabAdapter(childFragmentManager, lifecycle)

        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            Timber.d("tabcount_  $tabCount")
            // With one tab it is always labelled Requested; with two, position 0 is Requested and
            // 1 is Approved.
            if (tabCount == 1) {
                tab.text = getString(R.string.requested_outlets)
            } else {
                when (position) {
                    0 -> tab.text = getString(R.string.requested_outlets)

                    1 -> tab.text = getString(R.string.approved_outlets)
                }
            }
        }.attach()
    }

    /**
     * An empty approved list sets tabCount to 1 and hides the tab strip; otherwise tabCount
     * becomes 2, and in both cases the pager is rebuilt.
     */
    private fun setupObserver() {
        spaceManagementVM.approvedOutletList.observe(requireActivity(), Observer {
            approvedOutlets.clear()
            approvedOutlets.addAll(it)
            Timber.d("approvedListSize: ${it.size}")

            if (it.isNotEmpty()) {
                tabCount = 2
            } else {
                tabCount = 1
                binding.tabLayout.visibility = View.GONE
            }

            prepareTab()
        })
    }

    override fun onResume() {
        super.onResume()
    }

    private fun fetchData() {
        // Does nothing until GPSTrackingService has delivered a fix.
        myLocation?.let {
            spaceManagementVM.fetchRequestedApprovedOutlets(
                context, it.latitude, it.longitude
            )
            isApiCalled = true
        }
    }

    class TabAdapter(fm: FragmentManager, lifeCycle: Lifecycle) :
        FragmentStateAdapter(fm, lifeCycle) {

        override fun getItemCount(): Int {
            return instance.tabCount
        }

        override fun createFragment(position: Int): Fragment {
            Timber.d("tabcountdata: ${instance.tabCount}")
            // For example, tabCount 2 with position 1 gives ApprovedOutletListFragment, while
            // tabCount 1 always gives RequestedOutletListFragment.
            return when (instance.tabCount) {
                2 -> {
                    when (position) {
                        0 -> RequestedOutletListFragment()
                        1 -> ApprovedOutletListFragment()
                        else -> {
                            RequestedOutletListFragment()
                        }
                    }
                }

                else -> RequestedOutletListFragment()
            }
        }
    }
}
