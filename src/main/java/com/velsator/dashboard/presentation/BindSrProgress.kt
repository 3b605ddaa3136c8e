/*
 * Fills the team dashboard's sales-representative, visit, outlet and order widgets from one
 * DashboardInfo snapshot in three passes: animated progress bars with their percent labels, then
 * count labels, then the optional ND block and the order amount. The ND colour and the order total
 * also read from the fragment, so it needs an attached context and its viewModel, and it must run
 * on the main thread because it writes to views.
 */
package com.velsator.dashboard.presentation

import androidx.core.content.ContextCompat
import com.velsator.core.utils.addPercentage
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.core.utils.getPercentage
import com.velsator.core.utils.gone
import com.velsator.core.utils.show
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toTKExceptK
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.DashboardInfo
import kotlin.math.roundToInt

internal fun bindSrProgress(
    binding: FragmentMTDBinding,
    fragment: TeamDashboardFragment,
    info: DashboardInfo
) {
    // Both total bars are pinned at 100 so they act as full-length references for the part bars
    // beside them.
    binding.progSrTotal.setAnimateProgress(100)
    // Each SR part bar shows its count as a share of srTotal via getPercentage, so present,
    // absent, active, inactive and leave are all scaled against the same base.
    binding.progSrPresent.setAnimateProgress(info.srPresent.getPercentage(info.srTotal))
    binding.progSrAbsent.setAnimateProgress(info.srAbsent.getPercentage(info.srTotal))
    binding.progSrActive.setAnimateProgress(info.srActive.getPercentage(info.srTotal))
    binding.progSrInactive.setAnimateProgress(info.srInactive.getPercentage(info.srTotal))
    binding.progSrLeave.setAnimateProgress(info.srLeave.getPercentage(info.srTotal))
    binding.progVisited.setAnimateProgress(info.visitSummery.percentVisit.roundToInt())
    binding.progStrikeRate.setAnimateProgress(info.visitSummery.percentStrikeRate.roundToInt())
    binding.progOutletTotal.setAnimateProgress(100)
    // Shop visit and memo percents use toInt rather than the roundToInt used for visit and strike
    // rate, so for a Double these bars are cut toward zero instead of rounded: 49.7 gives 49 here
    // but 50 above.
    binding.progShopVisit.setAnimateProgress(info.percentShopVisit.toInt())
    binding.progShopMemo.setAnimateProgress(info.percentShopMemo.toInt())
    binding.perVisited.text =
        info.visitSummery.percentVisit.addPercentage(1)
    binding.perStrikeRate.text =
        info.visitSummery.percentStrikeRate.addPercentage(1)
    binding.perShopVisit.text =
        info.percentShopVisit.addPercentage()
    binding.perShopMemo.text =
        info.percentShopMemo.addPercentage()

    binding.countSrTotal.text = info.srTotal.toStringLocale()
    binding.countSrPresent.text = info.srPresent.toStringLocale()
    binding.countSrAbsent.text = info.srAbsent.toStringLocale()
    binding.countSrActive.text = info.srActive.toStringLocale()
    binding.countSrInactive.text = info.srInactive.toStringLocale()
    binding.countSrLeave.text = info.srLeave.toStringLocale()
    binding.countOutletTotal.text = info.visitSummery.totalOutlet.toStringLocale()
    binding.totalOutlet.text = info.visitSummery.totalOutlet.toStringLocale()
    binding.countVisit.text = info.visitSummery.totalVisit.toString()
    binding.countOrder.text = info.visitSummery.totalOrder.toString()
    binding.countLPC.text = info.visitSummery.totalLineParCall.toString()

    // An empty ndCount hides the ND divider and holder entirely; otherwise the value is shown as
    // given and coloured by its sign, for example "-3" in red and "0" or "5" in green.
    if (info.visitSummery.ndCount.isNotEmpty()) {
        binding.viewNd.show()
        binding.holderNd.show()
        binding.countNd.text = info.visitSummery.ndCount
        if (info.visitSummery.ndCount.toInt() < 0)
            binding.countNd.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    com.velsator.core.R.color.core_red
                )
            )
        else
            binding.countNd.setTextColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    com.velsator.core.R.color.core_green
                )
            )
    } else {
        binding.viewNd.gone()
        binding.holderNd.gone()
    }
    // A category-wise order total already held by the view model takes precedence over the visit
    // summary's totalOrderAmount.
    if (fragment.viewModel.categoryWiseOrder.value != null) {
        binding.totalOrderAmount.text =
            fragment.viewModel.categoryWiseOrder.value?.orderValue?.toTKExceptK()
    } else {
        binding.totalOrderAmount.text =
            info.visitSummery.totalOrderAmount.toTKExceptK()
    }
}
