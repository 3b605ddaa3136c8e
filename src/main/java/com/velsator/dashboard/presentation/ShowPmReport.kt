/*
 * Fills the PM report card from a PMReport: totals go into the summary texts and the rows into
 * adapterPMReport, or the card is hidden and the no-data view shown when there are no rows.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.toTK
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.PMReport

suspend fun TeamDashboardFragment.showPmReport(viewBinding: FragmentMTDBinding, report: PMReport) {
    viewBinding.includePmReport.loadingPMReport.gone()
    loge(report.data.size,"PM_REPORT DATA SIZE:")
    if (report.data.isNotEmpty()) {
        viewBinding.includePmReport.cardViewPMReport.visible()
        viewBinding.includePmReport.tvTotalSales.text = report.totalSales.toTK()
        viewBinding.includePmReport.tvTotalMemoCount.text = report.totalMemoCount.toString()
        adapterPMReport.submitList(report.data)
        viewBinding.includePmReport.noDataPMReport.gone()
    } else {
        viewBinding.includePmReport.cardViewPMReport.gone()
        viewBinding.includePmReport.noDataPMReport.visible()
    }
}
