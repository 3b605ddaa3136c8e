/*
 * Fills the ND report card from an NDReport after hiding its loading indicator. When the report
 * has rows, it writes the title and week headers and hands the rows to the fragment's ND adapter;
 * otherwise it hides the header and shows the no-data view with a fixed title.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.gone
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.NDReport

internal fun MySummaryFragment.showNdReport(binding: FragmentSummaryBinding, report: NDReport) {
    binding.loadingNDReport.gone()
    // Only an empty ndData picks the no-data branch, and that branch never calls submitList.
    if (report.ndData.isNotEmpty()) {
        binding.titleNDReport.text = report.title
        // The week system and both date ranges are shown inside square brackets, so a range R
        // appears as [R].
        binding.headerDayRange.text = "[${report.weekSystem}]"
        binding.headerLastWeek.text = report.lastWeekHeader
        binding.headerTwoWeeksAgo.text = report.twoWeeksAgoHeader
        binding.headerLastWeekDateRange.text = "[${report.lastWeekDateRange}]"
        binding.headerTwoWeeksAgoDateRange.text = "[${report.twoWeeksAgoDateRange}]"
        adapterNDReport.submitList(report.ndData)
        binding.noDataNDReport.gone()
        binding.ndReportHeader.visible()
        binding.cardViewNDReport.visible()
        val totalRow = report.totalRow
    } else {
        binding.ndReportHeader.gone()
        binding.noDataNDReport.visible()
        binding.titleNDReport.text = "ND Report"
    }
}
