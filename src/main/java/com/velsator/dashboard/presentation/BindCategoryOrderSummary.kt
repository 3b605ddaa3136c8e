/*
 * Binds the ND badge and the order, target and delivery figures of the summary screen from a pair
 * of DashboardInfo and CategoryOrder. The pair is split first. The ND card is shown or hidden from
 * the summary's ndCount text. Two progress bars are then computed from amounts that come partly
 * from each half of the pair, depending on the user's role.
 */
package com.velsator.dashboard.presentation

import androidx.core.content.ContextCompat
import com.velsator.core.R
import com.velsator.core.domain.model.PairParcelize
import com.velsator.core.user
import com.velsator.core.utils.gone
import com.velsator.core.utils.getPercentage
import com.velsator.core.utils.show
import com.velsator.core.utils.toTK
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.DashboardInfo

internal fun bindCategoryOrderSummary(
    binding: FragmentSummaryBinding,
    fragment: MySummaryFragment,
    data: PairParcelize<DashboardInfo, CategoryOrder>
) {

    // The view model emits a pair only when both halves are present.
    val info = data.first ?: return
    val order = data.second ?: return

    // An empty ndCount hides the whole card, so the integer parse below only runs on non-empty
    // text.
    if (info.visitSummery.ndCount.isNotEmpty()) {
        binding.holderNd.show()
        binding.ndCount.text = info.visitSummery.ndCount
        // The sign picks the colour: "-3" gives red, while "0" or "12" gives green.
        if (info.visitSummery.ndCount.toInt() < 0) {
            binding.holderNd.setCardBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.core_red
                )
            )
        } else {
            binding.holderNd.setCardBackgroundColor(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.core_green
                )
            )
        }
    } else {
        binding.holderNd.gone()
    }

    // The only difference between the branches is the numerator of the target bar. Roles above 2
    // use the visit summary's totalOrderAmount, and the rest use the category order's orderValue.
    // Both use the same date-range target. The labels and the delivery bar are identical in both
    // branches.
    if (user.roleId > 2) {
        binding.progTargetOrderDateRange.setAnimateProgress(
            getPercentage(
                info.visitSummery.totalOrderAmount,
                info.visitSummery.totalTargetAmountDateRange
            )
        )

        binding.order2.text = info.visitSummery.totalOrderAmount.toTK()
        binding.target2.text = info.visitSummery.totalTargetAmountDateRange.toTK()
        binding.progDeliveryOrder.setAnimateProgress(
            getPercentage(
                order.deliveryValue,
                order.orderValue
            )
        )
    } else {
        binding.progTargetOrderDateRange.setAnimateProgress(
            getPercentage(
                order.orderValue,
                info.visitSummery.totalTargetAmountDateRange
            )
        )

        binding.order2.text = info.visitSummery.totalOrderAmount.toTK()
        binding.target2.text = info.visitSummery.totalTargetAmountDateRange.toTK()
        binding.progDeliveryOrder.setAnimateProgress(
            getPercentage(
                order.deliveryValue,
                order.orderValue
            )
        )
    }

    // The third row always shows the category order's own delivery and order values, whatever the
    // role.
    binding.delivery3.text = order.deliveryValue.toTK()
    binding.order3.text = order.orderValue.toTK()
}
