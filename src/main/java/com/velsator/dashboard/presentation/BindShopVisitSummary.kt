/*
 * Fills the shop-visit part of the summary screen from one DashboardInfo. The visit and memo
 * percentages set two animated progress bars and their percentage labels. The visit summary's raw
 * counts fill the two counters.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.utils.addPercentage
import com.velsator.core.utils.loge
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.DashboardInfo

internal fun bindShopVisitSummary(binding: FragmentSummaryBinding, info: DashboardInfo) {
    loge(info.percentShopVisit.toInt(), "dashboardInfoOwn: percentShopVisit")

    binding.progShopVisit.setAnimateProgress(info.percentShopVisit.toInt())
    binding.progShopMemo.setAnimateProgress(info.percentShopMemo.toInt())
    binding.perShopVisit.text = info.percentShopVisit.addPercentage()
    binding.perShopMemo.text = info.percentShopMemo.addPercentage()
    binding.shopVisitedCnt.text = info.visitSummery.totalVisit.toString()
    // The memo counter shows totalOrder from the visit summary.
    binding.numOfMemo.text = info.visitSummery.totalOrder.toString()
}
