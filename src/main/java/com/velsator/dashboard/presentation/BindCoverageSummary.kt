/*
 * Fills three collapsible lists on the summary screen from one UserCoverageInfo: non-focused,
 * focused and top-five items, each through its own adapter on the fragment. Each list follows the
 * same pattern. An empty list hides its section. Otherwise the section shows the item count, the
 * first five items, and an expand button only when more than five exist. The placeholder veil is
 * removed after all three sections are bound.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.addBracket
import com.velsator.core.utils.gone
import com.velsator.core.utils.setBounceClickListener
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.UserCoverageInfo

internal fun bindCoverageSummary(
    binding: FragmentSummaryBinding,
    fragment: MySummaryFragment,
    coverage: UserCoverageInfo
) {

    // Only the first five items are submitted at first. The full list stays captured in the click
    // listener below for expanding.
    val nonFocusedItem = coverage.nonCoverageSubCategory
    if (nonFocusedItem.isEmpty()) {
        binding.nonFocusedItem.root.gone()
    } else {
        binding.nonFocusedItem.count.text = nonFocusedItem.size.addBracket()
        binding.nonFocusedItem.root.visible()
        // The button appears only when there are items to hide. With five or fewer items, the full
        // list is already shown.
        if (nonFocusedItem.size > 5) {
            fragment.nonFocusedAdapter.submitList(nonFocusedItem.take(5))
            binding.nonFocusedItem.iconExpend.animate().rotation(0f).setDuration(500).start()
            binding.nonFocusedItem.btnExpand.visible()
        } else {
            fragment.nonFocusedAdapter.submitList(nonFocusedItem)
            binding.nonFocusedItem.btnExpand.gone()
        }

        // The listener toggles on what the adapter holds now. With 8 items, the list starts at 5,
        // so a tap shows all 8 and turns the icon to 180 degrees. The next tap sees 8 items, cuts
        // back to 5 and turns the icon back to 0.
        binding.nonFocusedItem.btnExpand.setBounceClickListener {
            if (fragment.nonFocusedAdapter.currentList.size > 5) {
                fragment.nonFocusedAdapter.submitList(nonFocusedItem.take(5))
                binding.nonFocusedItem.iconExpend.animate().rotation(0f).setDuration(500).start()
            } else {
                fragment.nonFocusedAdapter.submitList(nonFocusedItem)
                binding.nonFocusedItem.iconExpend.animate().rotation(180f).setDuration(500).start()
            }
        }
    }

    // The focused list uses the same rules as the non-focused one, with its own adapter and views.
    val focusedItem = coverage.coverageSubCategory
    if (focusedItem.isEmpty()) {
        binding.focusedItem.root.gone()
    } else {
        binding.focusedItem.count.text = focusedItem.size.addBracket()
        binding.focusedItem.root.visible()
        if (focusedItem.size > 5) {
            fragment.focusedAdapter.submitList(focusedItem.take(5))
            binding.focusedItem.iconExpend.animate().rotation(0f).setDuration(500).start()
            binding.focusedItem.btnExpand.visible()
        } else {
            fragment.focusedAdapter.submitList(focusedItem)
            binding.focusedItem.btnExpand.gone()
        }

        binding.focusedItem.btnExpand.setBounceClickListener {
            if (fragment.focusedAdapter.currentList.size > 5) {
                fragment.focusedAdapter.submitList(focusedItem.take(5))
                binding.focusedItem.iconExpend.animate().rotation(0f).setDuration(500).start()
            } else {
                fragment.focusedAdapter.submitList(focusedItem)
                binding.focusedItem.iconExpend.animate().rotation(180f).setDuration(500).start()
            }
        }
    }

    // Top-five entries are converted with toCategoryInfo before binding. The same five-item cap
    // still applies when more than five arrive.
    val topFiveItem = coverage.topFiveItem.map { item ->
        item.toCategoryInfo()
    }

    if (topFiveItem.isEmpty()) {
        binding.topFiveItem.root.gone()
    } else {
        binding.topFiveItem.count.text = topFiveItem.size.addBracket()
        binding.topFiveItem.root.visible()
        if (topFiveItem.size > 5) {
            fragment.topFiveAdapter.submitList(topFiveItem.take(5))
            binding.topFiveItem.iconExpend.animate().rotation(0f).setDuration(500).start()
            binding.topFiveItem.btnExpand.visible()
        } else {
            fragment.topFiveAdapter.submitList(topFiveItem)
            binding.topFiveItem.btnExpand.gone()
        }

        binding.topFiveItem.btnExpand.setBounceClickListener {
            if (fragment.topFiveAdapter.currentList.size > 5) {
                fragment.topFiveAdapter.submitList(topFiveItem.take(5))
                binding.topFiveItem.iconExpend.animate().rotation(0f).setDuration(500).start()
            } else {
                fragment.topFiveAdapter.submitList(topFiveItem)
                binding.topFiveItem.iconExpend.animate().rotation(180f).setDuration(500).start()
            }
        }
    }

    // The veil is lifted only here, once every section has been shown or hidden.
    binding.veilLayout.unVeil()
}
