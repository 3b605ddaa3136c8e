/*
 * Fills the extended summary from a SummaryInfoExtended. The visit entries drive both a list and a
 * donut pie chart that share listOfColor. The order, bucket and delivery fields are written only
 * for sections that are present. For module type 1, the delivered amount falls back to the order
 * amount. The veil is lifted after everything is set.
 */
package com.velsator.dashboard.presentation

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.velsator.core.user
import com.velsator.core.utils.getColor
import com.velsator.core.utils.isTrue
import com.velsator.core.utils.isZero
import com.velsator.core.utils.toStringLocale
import com.velsator.core.utils.toTK
import com.velsator.dashboard.databinding.FragmentSummaryBinding
import com.velsator.dashboard.domain.toProgress
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import com.velsator.dashboard.presentation.adapter.VisitChartAdapter

internal fun MySummaryFragment.showSummaryInfoExtended(
    binding: FragmentSummaryBinding,
    extended: SummaryInfoExtended,
) {
    // A null visitSummery becomes an empty list, so the chart and list are simply empty.
    val vlist = extended.visitSummery?.map { it.toProgress() }.orEmpty().toMutableList()
    // The list and the pie slices use the same entries and the same colour list, so each row's
    // colour matches its slice by index.
    binding.visitRV.adapter = VisitChartAdapter(vlist, listOfColor)
    binding.visitPieChart.apply {
        val set = PieDataSet(
            (vlist.map { PieEntry(it.value.toFloat()) }),
            "",
        ).apply {
            setDrawValues(false)
            colors = listOfColor
            valueFormatter = PercentFormatter(binding.visitPieChart)
        }
        // Slice values are treated as percentages of the whole, but setDrawValues(false) keeps
        // them off the chart.
        setUsePercentValues(true)
        // A hole radius of 65 turns the pie into a ring.
        holeRadius = 65f
        setHoleColor(this@showSummaryInfoExtended.getColor(com.velsator.core.R.color.cardBgLess))
        transparentCircleRadius = 0f
        description = Description().apply { text = "" }
        legend.isEnabled = false
        data = PieData(set)
        requestLayout()
    }
    // When orderSummery is null, the order amount, LPC, SKU, sub-category and not-ordered fields
    // are left unchanged.
    extended.orderSummery?.let {
        binding.orderAmount.text = it.orderAmount.toTK()
        binding.lpc.text = extended.lpc ?: "0"
        binding.countSku.text = it.skuCount.toStringLocale()
        binding.countSubCtg.text = it.subCategoryCount.toStringLocale()
        binding.notOrderCnt.text = if (it.notOrdered == null) "0" else it.notOrdered.toStringLocale()
    }
    binding.bucketSize.text = extended.bucketSize ?: "0"
    // Delivery and due amounts are only written when deliverySummery is present.
    extended.deliverySummery?.let {
        binding.amountDelivery.text = it.delvAmt.toTK()
        // Module type 1 falls back to the order amount when nothing was delivered
        binding.amountDelivery.text = if (user.moduleType == 1) {
            (if (it.delvAmt.isZero().isTrue()) null else it.delvAmt.toTK())
                ?: extended.orderSummery?.orderAmount.toTK()
        } else {
            // Other module types always show the delivered amount, even when it is zero.
            it.delvAmt.toTK()
        }
        binding.amountDue.text = it.dueAmt.toTK()
    }
    binding.veilLayout.unVeil()
}
