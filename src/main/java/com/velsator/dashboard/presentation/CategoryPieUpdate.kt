/*
 * Fills the category pie chart and its row list from a CategoryOrder. The five largest categories
 * by order value become slices, and the rest of the total is stored in fragment.otherValue. An
 * "Other" row is always added to the list, and an "Other" slice is added only when the remainder
 * is in range. The chart data set and the CategoryChartAdapter get the same color list. When
 * dateRangeData is empty, only the progress indicator is hidden and the chart and list keep their
 * previous state.
 */
package com.velsator.dashboard.presentation

import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.velsator.core.utils.getColor
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.toTKExceptK
import com.velsator.core.utils.visible
import com.velsator.dashboard.databinding.FragmentMTDBinding
import com.velsator.dashboard.domain.model.CategoryOrder
import com.velsator.dashboard.presentation.adapter.CategoryChartAdapter
import kotlin.math.abs

fun updateCategoryPie(
    binding: FragmentMTDBinding,
    fragment: TeamDashboardFragment,
    listOfColorDelegate: Lazy<List<Int>>,
    order: CategoryOrder) = with(binding) {
    loge(order.dateRangeData.size, "categoryWiseOrder")
    binding.progressCategory.gone()
    if (order.dateRangeData.isNotEmpty()) {
        binding.categoryPieChartTxt.visible()

        binding.totalOrderAmountCG.text = order.orderValue.toTKExceptK()
        binding.totalOrderAmount.text = order.orderValue.toTKExceptK()
        val categoriesTop5 =
            order.dateRangeData.sortedByDescending { it.orderValue }.take(5).toMutableList()
        val pieChart = binding.categoryPieChart
        val pieData =
            categoriesTop5.map { PieEntry(it.orderValue.toFloat()) }
                .toMutableList()

        // This is the total minus the top five; for example, a total of 1000 with top five summing
        // to 850 gives 150. It is 0 when the categories sum to the total, whether there are five
        // or fewer or more. The value is written to the fragment, so it stays readable after this
        // call.
        fragment.otherValue = order.orderValue -
                (categoriesTop5.map { it.orderValue }.sum())

        // Construct the "Other" category
        categoriesTop5.add(
            CategoryOrder.CategoryData(
                code = "",
                name = "Other",
                orderValue = fragment.otherValue
            ))
        // A slice is added only when |remainder| < total. Total 1000 with remainder 150 adds a
        // slice, and remainder 0 adds a zero-sized slice. With total 0 there is no slice. The list
        // row above is added in every case.
        if (abs(fragment.otherValue) < order.orderValue)
            pieData.add(
                PieEntry(
                    fragment.otherValue.toFloat()
                )
            )

        val pieDataSet = PieDataSet(
            pieData,
            ""
        ).apply {
            setDrawValues(false)
            colors = listOfColorDelegate.value
            valueFormatter = PercentFormatter(pieChart)
        }

        pieChart.apply {
            // With percent values on, each slice is drawn as its share of the sum of the entries,
            // not of order.orderValue.
            setUsePercentValues(true)
            holeRadius = 65f
            setHoleColor(fragment.getColor(com.velsator.core.R.color.cardBgLess))
            transparentCircleRadius = 0f
            description = Description().apply {
                text = ""
            }
            legend.apply {
                isEnabled = false // Disable legend
            }
            data = PieData(pieDataSet)
        }
        pieChart.requestLayout()
        // Passing true removes and recycles the existing row views instead of reusing them with
        // the new adapter.
        binding.categoryRV.getRecyclerView().swapAdapter(
                CategoryChartAdapter(
                list = categoriesTop5,
                listOfColor = listOfColorDelegate.value,
                totalOrderValue = order.orderValue
            ),
            true
        )
            // This runs after the new adapter is set, so the list has content before the veil is
            // lifted.
            if(categoriesTop5.isNotEmpty())
                binding.categoryRV.unVeil()
    }
}
