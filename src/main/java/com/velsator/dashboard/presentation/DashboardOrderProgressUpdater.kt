/*
 * Fills the order progress section of the dashboard from a pair of DashboardInfo and
 * CategoryOrder. The logged-in user's roleId picks which order amount drives the target bar and
 * which money formatter is used, while the delivery-versus-order bar and the delivery and order
 * labels are set the same way for every role.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.user
import com.velsator.core.utils.getPercentage
import com.velsator.core.utils.toTK
import com.velsator.core.utils.toTKExceptK
import com.velsator.core.utils.animation.setAnimateProgress
import com.velsator.core.domain.model.PairParcelize
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.domain.model.DashboardInfo

/**
 * Helper class for managing dashboard order progress updates in the Team Dashboard.
 */
class DashboardOrderProgressUpdater(
    private val binding: FragmentMTDBinding
) {
    
    /**
     * Updates all order progress elements with current data and animations.
     * 
     * @param parcelize Pair containing DashboardInfo and CategoryOrder data
     */
    fun update(parcelize: PairParcelize<DashboardInfo, CategoryOrder>) {
        // component1 and component2 unpack the pair: first the dashboard info, then the category
        // order.
        val dashboard = parcelize.component1() ?: return
        val catOrder = parcelize.component2() ?: return
        
        // Set progress values with animation
        if (user.roleId > 2) {
            // For roleId above 2 the order figure comes from visitSummery.totalOrderAmount,
            // formatted with toTKExceptK, rather than the category order value.
            binding.progTargetOrderDateRange.setAnimateProgress(
                (dashboard.visitSummery.totalOrderAmount).getPercentage(
                    dashboard.visitSummery.totalTargetAmountDateRange
                )
            )
            binding.order2.setText(
                dashboard.visitSummery.totalOrderAmount.toTKExceptK()
            )
            binding.target2.setText(
                dashboard.visitSummery.totalTargetAmountDateRange.toTKExceptK()
            )

            // Set Delivery vs Order progress
            binding.progDeliveryOrder.setAnimateProgress(
                catOrder.deliveryValue.getPercentage(
                    catOrder.orderValue
                )
            )
        } else{
            // Otherwise the category order value is measured against the same date-range target,
            // and both labels use toTK.
            binding.progTargetOrderDateRange.setAnimateProgress(
                catOrder.orderValue.getPercentage(
                    dashboard.visitSummery.totalTargetAmountDateRange
                )
            )
            binding.order2.setText(
                catOrder.orderValue.toTK()
            )
            binding.target2.setText(
                dashboard.visitSummery.totalTargetAmountDateRange.toTK()
            )

            // Set Delivery vs Order progress
            binding.progDeliveryOrder.setAnimateProgress(
                catOrder.deliveryValue.getPercentage(
                    catOrder.orderValue
                )
            )
        }




        // These two labels are set after either branch, always showing the category's delivery and
        // order values with toTK.
        binding.delivery3.setText(catOrder.deliveryValue.toTK())
        binding.order3.setText(catOrder.orderValue.toTK())
    }
}
