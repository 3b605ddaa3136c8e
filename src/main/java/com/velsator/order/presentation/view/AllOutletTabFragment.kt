/*
 * Shows three nested outlet lists (yet to visit, ordered and not ordered) in a swipeable pager
 * linked to tabs. An overscroll at the edge hands navigation to the parent screen through the
 * shared activity-scoped OrderViewModel. The adapter and the tab titles both rely on the same
 * position order, 0 to 2. A page callback tracks drags that begin on the last page and, once such
 * a drag settles on an edge page, asks the view model for the previous or next parent tab.
 */
package com.velsator.order.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.order.R
import com.velsator.order.databinding.FragmentAllOutletBinding
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.wada811.viewbindingktx.viewBinding

class AllOutletTabFragment : Fragment(R.layout.fragment_all_outlet) {

    private val binding by viewBinding(FragmentAllOutletBinding::bind)
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog.Builder(requireContext()).build()
    }

        /**
         * Scoped to the activity so the parent screen shares this instance and receives the tab
         * requests.
         */
        val viewModel: OrderViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            // Initialize the ViewPager2 with an adapter
            childViewPager.adapter = object : FragmentStateAdapter(this@AllOutletTabFragment) {
                // Must match the position cases in createFragment and the tab labels, since any
                // other position throws.
                override fun getItemCount() = 3 // The number of tabs

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> YetToOrderFragment()
                        1 -> OrderedFragment()
                        2 -> NotOrderedFragment()
                        else -> throw IllegalArgumentException("Invalid position: $position")
                    }
                }
            }

            // Connect the TabLayout with the ViewPager2
            TabLayoutMediator(childTabLayout, childViewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = "Yet to Visit"
                    1 -> tab.text = "Ordered"
                    2 -> tab.text = "Not Ordered"
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }.attach()

            // Add a page change callback to request tab changes from the parent
            childViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Set only when a drag starts while the last page is shown, and cleared once
                // scrolling goes idle.
                private var isUserSwiping = false

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            // Check if we're at the last tab and swiping right
                            if (childViewPager.currentItem == 2) { // Last tab
                                isUserSwiping = true
                            }
                        }
                        // Going idle ends the gesture, so a later scroll sends no request unless a
                        // new drag starts on the last page.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            if (isUserSwiping) {
                                isUserSwiping = false
                            }
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    
                    // Requests fire only while the flag is set and only when the scroll reports a
                    // whole page with zero offset; at position 2 that happens when a drag from the
                    // last page settles back on it.
                    if (isUserSwiping) {
                        // Only check when we're actually at the first tab (position 0) and have completed the swipe
                        if (position == 0 && positionOffset == 0f && positionOffsetPixels == 0) {
                            viewModel.requestPreviousTab()
                        }
                        // Check if we're at the last tab and swiping to next
                        if (position == 2 && positionOffset == 0f && positionOffsetPixels == 0) {
                            viewModel.requestNextTab()
                        }
                    }
                }
            })
        }
    }
}
