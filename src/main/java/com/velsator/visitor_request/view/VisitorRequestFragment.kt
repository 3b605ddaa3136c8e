/*
 * The visitor request screen: a title and two tabs, the request form and the reports list, paged
 * by VisitorRequestPagerAdapter. The selected tab is kept in the activity-scoped view model, so
 * switching pages there (navigateToForm, navigateToReports) moves the pager too.
 */
package com.velsator.visitor_request.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.velsator.visitor_request.R
import com.velsator.visitor_request.databinding.FragmentVisitorRequestBinding
import com.velsator.visitor_request.presentation.main.VisitorRequestPagerAdapter
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Works with the explicit Hilt_VisitorRequestFragment base, which performs the injection on
 * attach.
 */
@AndroidEntryPoint
class VisitorRequestFragment : Hilt_VisitorRequestFragment(R.layout.fragment_visitor_request) {

    private val binding by viewBinding(FragmentVisitorRequestBinding::bind)
    /**
     * Scoped to the activity, so every fragment that asks for it in this activity shares one
     * instance and one currentTab.
     */
    private val viewModel: VisitorRequestViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarTitle.text = getString(R.string.title_visitor_requests)
        binding.viewPager.adapter = VisitorRequestPagerAdapter(requireActivity())
        // Position 0 is titled as the form and every other position as reports; the mediator needs
        // the pager's adapter in place, which is why the adapter is set first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.tab_form else R.string.tab_reports)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pager to view model: each swipe or tab tap is written back as the current tab.
                viewModel.switchTab(position)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, stops below that, and
            // starts again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The check breaks the loop with onPageSelected: swiping to 1 calls switchTab(1),
                // and when currentTab then yields 1 the pager is already there, so nothing is set
                // again.
                viewModel.currentTab.collect { tab ->
                    if (binding.viewPager.currentItem != tab) binding.viewPager.currentItem = tab
                }
            }
        }
    }
}
