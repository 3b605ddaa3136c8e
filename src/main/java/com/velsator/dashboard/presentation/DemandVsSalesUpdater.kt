/*
 * Builds the demand versus sales card from dashboard info and zone-wise sales. It fills the zone
 * and target labels, puts a Total row before the sales rows and shows at most six rows, with a
 * button to expand when there are more than five zones.
 */
package com.velsator.dashboard.presentation

import com.velsator.core.domain.model.PairParcelize
import com.velsator.core.utils.gone
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toTK
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.DashboardInfo
import com.velsator.dashboard.domain.model.ZoneWiseSales
import com.velsator.dashboard.presentation.adapter.DemandSalesAdapter

/**
 * Handles demand vs sales data binding logic.
 */
class DemandVsSalesUpdater(
    private val binding: FragmentMTDBinding,
    private val fragment: TeamDashboardFragment
) {
    
    fun update(demandVsSales: PairParcelize<DashboardInfo, ZoneWiseSales>) {
        // The view model emits a pair only when both halves are present.
        val info = demandVsSales.first ?: return
        val zoneWiseSale = demandVsSales.second ?: return
        
        visible(binding.cardViewDemandVsSales)
        // The no-data view is hidden here and then shown again below if the sales list is null or
        // empty.
        gone(binding.noDataDemandVsSales)
        gone(binding.loadingDemandVsSales)

        val totalZone = (zoneWiseSale.totalZone ?: 0)
        binding.totalZone.setText(totalZone.toStringLocale())
        binding.totalTarget.setText(info.visitSummery.totalTargetAmountDateRange.toTK())
        
        if (zoneWiseSale.demandSalesData?.isNotEmpty() == true)
            gone(binding.noDataDemandVsSales)
        else visible(binding.noDataDemandVsSales)

        // A null sales list becomes an empty list, so the Total row is still added.
        val mutDemandSales = zoneWiseSale.demandSalesData
            ?.map { it.copy(salesAmount = it.salesAmount) }
            ?.toMutableList() ?: mutableListOf()

        // Add total calculation
        val total = -1
        var totalAmount: Double = 0.0
        for (item in mutDemandSales) {
            // Null amounts count as 0.0; for amounts 100, null and 50 the total is 150.
            totalAmount += item.salesAmount ?: 0.0
        }
        // The Total row takes id -1 and index 0, so the first six rows are Total plus the first
        // five zones.
        mutDemandSales.add(0, ZoneWiseSales.SalesData(total, "Total", totalAmount))

        DemandSalesAdapter.targetValue = info.visitSummery.totalTargetAmountDateRange
        fragment.adapterDemandSales.submitList(mutDemandSales.take(6))
        binding.btnCloseDemandVsSalesIcon.animate().rotation(0f).setDuration(500).start()

        if(totalZone > 5) visible(binding.btnCloseDemandVsSales) else gone(binding.btnCloseDemandVsSales)
        // The click handler keeps this call's full list; a current list longer than six means it
        // is expanded, so the click collapses it, otherwise it expands.
        binding.btnCloseDemandVsSales.setOnClickListener {
            // Check the current state and toggle accordingly
            if (fragment.adapterDemandSales.currentList.size > 6) {
                // Currently showing all, toggle to collapsed state
                fragment.adapterDemandSales.submitList(mutDemandSales.take(6))
                // Rotate icon to normal (0 degrees)
                binding.btnCloseDemandVsSalesIcon.animate()
                    .rotation(0f)
                    .setDuration(500)
                    .start()
            } else {
                // Currently collapsed, toggle to show all
                fragment.adapterDemandSales.submitList(mutDemandSales)
                // Rotate icon to upside down (180 degrees)
                binding.btnCloseDemandVsSalesIcon.animate()
                    .rotation(180f)
                    .setDuration(500)
                    .start()
            }
        }
    }
}
