/*
 * Renders the ND report card on the team dashboard from an NDReport. It fills the header texts,
 * feeds the rows to adapterNDReport, and adds a view-more toggle when there are more than ten
 * rows. The toggle's click handler reads the adapter's current list to decide whether to expand or
 * collapse, so the adapter alone holds that state. An empty report swaps the header for the
 * no-data view.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.core.utils.visible
import com.velsator.dashboard.R
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.NDReport

suspend fun TeamDashboardFragment.showNdReport(viewBinding: FragmentMTDBinding, report: NDReport) {
    viewBinding.loadingNDReport.gone()
    if (report.ndData.isNotEmpty()) {
        binding.ndReportHeader.show()
        binding.noDataNDReport.gone()
        binding.btnCloseNDReport.gone()
        binding.titleNDReport.text = report.title
        binding.headerDayName.text = report.nameHeader
        binding.headerDayRange.text = "[${report.weekSystem}]"
        binding.headerLastWeek.text = report.lastWeekHeader
        binding.headerTwoWeeksAgo.text = report.twoWeeksAgoHeader
        binding.headerLastWeekDateRange.text = "[${report.lastWeekDateRange}]"
        binding.headerTwoWeeksAgoDateRange.text = "[${report.twoWeeksAgoDateRange}]"

        // Show only first 10 items by default
        if (report.ndData.size > 10) {
            adapterNDReport.submitList(report.ndData.take(10))
            binding.btnCloseNDReportIcon.animate().cancel()
            binding.btnCloseNDReportIcon.rotation = 0f
            binding.btnCloseNDReport.visible()
            binding.btnCloseNDReportText.text = getString(R.string.view_more, report.ndData.size - 10)
        } else {
            adapterNDReport.submitList(report.ndData)
            binding.btnCloseNDReport.gone()
        }

        // The listener is set again on every call, replacing the old one, and it captures this
        // report, so expanding or collapsing always uses the latest rows; a current size of 10 or
        // less means the list is collapsed.
        binding.btnCloseNDReport.setOnClickListener {
            if (adapterNDReport.currentList.size <= 10) {
                adapterNDReport.submitList(report.ndData)
                binding.btnCloseNDReportIcon.animate().rotation(180f).setDuration(300).start()
                binding.btnCloseNDReportText.text = getString(R.string.view_less)
            } else {
                adapterNDReport.submitList(report.ndData.take(10))
                binding.btnCloseNDReportIcon.animate().rotation(0f).setDuration(300).start()
                binding.btnCloseNDReportText.text = getString(R.string.view_more, report.ndData.size - 10)

                // Scroll back to the card after collapsing
                binding.scrollView.post {
                    val cardViewLocation = IntArray(2)
                    binding.cardViewNDReport.getLocationOnScreen(cardViewLocation)

                    // Absolute top of the card view
                    val cardViewAbsoluteTop = cardViewLocation[1]

                    // Absolute position of the ScrollView
                    val scrollViewLocation = IntArray(2)
                    binding.scrollView.getLocationOnScreen(scrollViewLocation)

                    // Calculate the relative position within the ScrollView
                    val scrollAmount = cardViewAbsoluteTop - scrollViewLocation[1] + binding.scrollView.scrollY

                    // Keep some margin above the card
                    val padding = resources.getDimensionPixelSize(R.dimen.text_margin)

                    // Smoothly scroll to the card view position
                    binding.scrollView.smoothScrollTo(0, scrollAmount - padding)
                }
            }
        }
    } else {
        // Clearing the adapter keeps rows from an earlier report from staying on screen.
        viewBinding.ndReportHeader.gone()
        viewBinding.noDataNDReport.visible()
        viewBinding.btnCloseNDReport.gone()
        adapterNDReport.submitList(emptyList())
        binding.titleNDReport.text = "ND Report"
    }
}
