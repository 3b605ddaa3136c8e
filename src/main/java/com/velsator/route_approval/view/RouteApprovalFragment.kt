/*
 * Hosts a three-page ViewPager2 of approval requests for adding outlets, route changes and
 * deleting outlets, with a search box, a back button and a drawer button. The adapter builds each
 * page by position, and TabLayoutMediator labels the tabs from the same positions. A page change
 * callback records the selected tab and refills the search box with that page's saved text from
 * the activity-scoped RouteApprovalViewModel. The view model also supplies the page to open on, so
 * tab and search state outlive this fragment's view.
 */
package com.velsator.route_approval.view

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.setupSearchWithClearButtonAndAction
import com.velsator.route_approval.R
import com.velsator.route_approval.databinding.FragmentRouteApprovalBinding
import com.velsator.route_approval.view.tab_pages.AddOutletRequestFragment
import com.velsator.route_approval.view.tab_pages.OutletDeleteRequestFragment
import com.velsator.route_approval.view.tab_pages.RouteChangeRequestFragment
import com.velsator.route_approval.viewModel.RouteApprovalViewModel
import com.wada811.viewbindingktx.viewBinding

class RouteApprovalFragment : Fragment(R.layout.fragment_route_approval) {
    private val binding by viewBinding(FragmentRouteApprovalBinding::bind)
    /**
     * activityViewModels returns the instance scoped to the hosting activity, shared by any
     * fragment of that activity that requests it.
     */
    private val viewModel: RouteApprovalViewModel by activityViewModels()

    /**
     * Holds the pager position, starts at 0 and is updated only in onPageSelected.
     */
    var selectedTab = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() {
        binding.btnBack.setBounceClickListener { findNavController().popBackStack() }
        binding.btnMenu.setBounceClickListener {
            // Resolves the id named drawer_layout in the app package at runtime, so the hosting
            // activity's layout must contain a DrawerLayout with that id.
            val drawerLayout =
                requireActivity().findViewById<DrawerLayout>(
                    requireActivity().resources.getIdentifier(
                        "drawer_layout",
                        "id",
                        requireActivity().packageName
                    )
                )
            drawerLayout.open()
        }
        binding.search.setupSearchWithClearButtonAndAction(
            onClear = {
                search("")
            }, onSearch = { key ->
                search(key)
            }
        ) {
            search(it)
        }

        // Setup ViewPager2 with Tabs
        binding.viewPager.adapter = RouteApprovalPagerAdapter(this)
        // Labels must follow the createFragment order: 0 add outlet, 1 route change, 2 delete
        // outlet. The else branch is not reached while getItemCount returns 3.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Set tab text
            when (position) {
                0 -> {
                    tab.text = "Add Outlet"
                }

                1 -> {
                    tab.text = "Route Change"
                }

                2 -> {
                    tab.text = "Delete Outlet"
                }

                else -> {
                    tab.text = ""
                }
            }
        }.attach()
        // Runs on every page change. A swipe to position 1, for example, puts
        // viewModel.searchTextRouteChange into the search box.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedTab = position
                Log.e("ViewPager", "onPageSelected: Tab Changed to $selectedTab", )
                when (position) {
                    0 -> {
                        binding.search.setText(viewModel.searchTextAddOutlet)
                    }

                    1 -> {
                        binding.search.setText(viewModel.searchTextRouteChange)
                    }

                    2 -> {
                        binding.search.setText(viewModel.searchTextOutletDelete)
                    }
                }
            }
        })
        // The callback is already registered, so this jump without animation to the saved page
        // also runs onPageSelected and fills the search box.
        binding.viewPager.setCurrentItem(viewModel.tabSelectedPage,false)
    }

    private fun search(key: String) {

    }

    class RouteApprovalPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Fixed page count, which must match the createFragment cases and the tab labels.
         */
        override fun getItemCount(): Int = 3

        /**
         * FragmentStateAdapter calls this when a page needs a fragment, and each call makes a new
         * instance. Positions outside 0..2 throw IllegalArgumentException.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AddOutletRequestFragment()
                1 -> RouteChangeRequestFragment()
                2 -> OutletDeleteRequestFragment()

                else -> throw IllegalArgumentException("Invalid position")
            }
        }
    }

}
