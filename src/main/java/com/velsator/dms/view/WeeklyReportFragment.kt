/*
 * Shows a weekly order and delivery report. On view creation it wires the back button, starts
 * collecting the shared view model's weekly report state and then requests the report, so
 * collection is running before the fetch is triggered. A success state fills the summary texts,
 * the six Y-axis labels and up to seven pairs of order and delivery bars. The label code and the
 * bar code each compute the same rounded axis maximum on their own, so the two rounding tables
 * must be changed together or the bars stop matching the labels.
 */
package com.velsator.dms.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velsator.core.domain.RequestState
import com.velsator.core.ui.dialogs.ProgressDialog
import com.velsator.core.utils.onBackPressed
import com.velsator.core.utils.toastyError
import com.velsator.dms.R
import com.velsator.dms.databinding.FragmentWeeklyReportBinding
import com.velsator.dms.model.WeeklyReportResponse
import com.velsator.dms.viewModel.DmsLiteViewModel
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch

class WeeklyReportFragment : Fragment(R.layout.fragment_weekly_report) {

    private val binding by viewBinding(FragmentWeeklyReportBinding::bind)
    /**
     * Scoped to the activity, so this fragment shares report state with other fragments that use
     * the same view model.
     */
    private val viewModel by activityViewModels<DmsLiteViewModel>()
    /**
     * Lazy creation calls requireContext on first use, which here is inside collection while the
     * view exists and the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog.create(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClicks()
        observeData()
        fetchWeeklyReport()
    }

    private fun initClicks() {
        binding.btnBack.setOnClickListener {
            onBackPressed(it)
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // the flow is collected again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.weeklyReport.collect { state ->
                    when (state) {
                        is RequestState.Loading -> {
                            progressDialog.show()
                        }
                        is RequestState.Success -> {
                            progressDialog.dismiss()
                            val data = state.data
                            // The summary, the labels and the bars are all driven by the same
                            // success payload, so they always describe one response.
                            updateSummaryViews(data.summary)
                            updateYAxisLabels(data.weeklyData)
                            updateChartViews(data.weeklyData)
                            Log.d("WeeklyReport", "Data received: ${data.weeklyData.size} days")
                            data.weeklyData.forEachIndexed { index, day ->
                                Log.d("WeeklyReport", "Day $index: ${day.dayName} - Delivery: ${day.deliveryAmount}, Order: ${day.orderedAmount}")
                            }
                        }
                        is RequestState.Error -> {
                            progressDialog.dismiss()
                            toastyError(state.error)
                        }
                        is RequestState.Idle -> {
                        }
                    }
                }
            }
        }
    }

    private fun updateSummaryViews(summary: WeeklyReportResponse.Summary) {
        binding.txtTotalAmount.text = "৳${String.format("%.2f", summary.totalOrderedAmount)}"
        binding.txtDeliveries.text = summary.totalDelivery.toString()
        binding.txtOrders.text = summary.totalOrdered.toString()
    }

    private fun updateYAxisLabels(weeklyData: List<WeeklyReportResponse.WeeklyData>) {
        // maxOf throws on an empty list, so empty data returns early and leaves the previous label
        // texts in place.
        if (weeklyData.isEmpty()) return

        val maxValue = weeklyData.maxOf { maxOf(it.deliveryAmount, it.orderedAmount) }
        
        // Round the axis maximum up to a readable step
        val scaledMax = when {
            maxValue <= 5 -> 5.0
            maxValue <= 10 -> 10.0
            maxValue <= 20 -> 20.0
            maxValue <= 50 -> 50.0
            maxValue <= 100 -> 100.0
            maxValue <= 200 -> 200.0
            maxValue <= 500 -> 500.0
            maxValue <= 1000 -> 1000.0
            else -> 100.0 + (maxValue / 100).toInt() * 100
        }
        
        // Labels run top to bottom in 20% steps; a scaled max of 50 gives "50", "40", "30", "20",
        // "10", "0".
        val labels = listOf(
            String.format("%.0f", scaledMax),
            String.format("%.0f", scaledMax * 0.8),
            String.format("%.0f", scaledMax * 0.6),
            String.format("%.0f", scaledMax * 0.4),
            String.format("%.0f", scaledMax * 0.2),
            "0"
        )
        
        Log.d("WeeklyReport", "Y-axis max: $maxValue -> rounded: $scaledMax, labels: $labels")
        
        // yAxisLabel5 is the top label, so the list is assigned in reverse numeric order.
        binding.yAxisLabel5.text = labels[0]
        binding.yAxisLabel4.text = labels[1]
        binding.yAxisLabel3.text = labels[2]
        binding.yAxisLabel2.text = labels[3]
        binding.yAxisLabel1.text = labels[4]
        binding.yAxisLabel0.text = labels[5]
    }

    private fun updateChartViews(weeklyData: List<WeeklyReportResponse.WeeklyData>) {
        if (weeklyData.isEmpty()) {
            Log.d("WeeklyReport", "No weekly data received")
        }

        Log.d("WeeklyReport", "Updating chart with ${weeklyData.size} days of data")

        // Any change here must match the rounding table in updateYAxisLabels, or bar heights will
        // not line up with the axis labels.
        val maxValue = weeklyData.maxOfOrNull { maxOf(it.deliveryAmount, it.orderedAmount) }
        
        // Same rounding as the Y-axis labels so bars line up with them
        val scaledMax = when {
            maxValue == null -> 5.0
            maxValue <= 5 -> 5.0
            maxValue <= 10 -> 10.0
            maxValue <= 20 -> 20.0
            maxValue <= 50 -> 50.0
            maxValue <= 100 -> 100.0
            maxValue <= 200 -> 200.0
            maxValue <= 500 -> 500.0
            maxValue <= 1000 -> 1000.0
            else -> 100.0 + (maxValue / 100).toInt() * 100
        }
        Log.d("WeeklyReport", "Chart scaling - Max value: $maxValue -> Scaled: $scaledMax")
        
        // Converts dp to pixels by screen density and truncates, so 43dp at density 2.0 becomes
        // 86px; reassigning layoutParams is what applies the new height.
        fun setBarHeight(bar: View, heightDp: Int) {
            val density = resources.displayMetrics.density
            val pixelHeight = (heightDp * density).toInt()
            val layoutParams = bar.layoutParams
            layoutParams.height = pixelHeight
            bar.layoutParams = layoutParams
            bar.visibility = View.VISIBLE
            
            bar.requestLayout()
            Log.d("WeeklyReport", "Set bar height: ${heightDp}dp (${pixelHeight}px)")
        }

        fun updateSingleBar(
            dayData: WeeklyReportResponse.WeeklyData,
            dayLabel: TextView,
            orderBar: View,
            deliveryBar: View
        ) {
            // Shortens the day name to three characters, so "Monday" becomes "Mon"; a blank name
            // falls back to "Day".
            val day = dayData.dayName.take(3).ifEmpty { "Day" }
            dayLabel.text = day
            Log.d("WeeklyReport", "Setting day label: '${dayData.dayName}' -> '$day'")

            // Non-zero bars get a minimum height of 30dp, empty ones 1dp
            val maxHeight = 180
            // The height is the share of scaledMax times 180. An amount of 12 against 50 gives
            // 43.2, truncated to 43dp; an amount of 3 gives 10.8, truncated to 10 and then raised
            // to 30dp so small values stay visible.
            val orderHeightDp = if (dayData.orderedAmount > 0) {
                ((dayData.orderedAmount / scaledMax) * maxHeight).toInt().coerceAtLeast(30)
            } else 1
            
            val deliveryHeightDp = if (dayData.deliveryAmount > 0) {
                ((dayData.deliveryAmount / scaledMax) * maxHeight).toInt().coerceAtLeast(30)
            } else 1

            Log.d("WeeklyReport", "${dayData.dayName}: Order=${dayData.orderedAmount} -> ${orderHeightDp}dp, Delivery=${dayData.deliveryAmount} -> ${deliveryHeightDp}dp")

            setBarHeight(orderBar, orderHeightDp)
            setBarHeight(deliveryBar, deliveryHeightDp)
        }

        // The three lists are in matching day order, so one index selects the label and both bars
        // for the same day.
        val dayLabels = listOf(
            binding.txtDay1,
            binding.txtDay2,
            binding.txtDay3,
            binding.txtDay4,
            binding.txtDay5,
            binding.txtDay6,
            binding.txtDay7
        )
        
        val orderBars = listOf(
            binding.barDay1Order,
            binding.barDay2Order,
            binding.barDay3Order,
            binding.barDay4Order,
            binding.barDay5Order,
            binding.barDay6Order,
            binding.barDay7Order
        )
        
        val deliveryBars = listOf(
            binding.barDay1Delivery,
            binding.barDay2Delivery,
            binding.barDay3Delivery,
            binding.barDay4Delivery,
            binding.barDay5Delivery,
            binding.barDay6Delivery,
            binding.barDay7Delivery
        )

        // The chart has exactly seven slots. Data beyond seven days is ignored, and unused slots
        // are reset to "Day" with 1dp bars so values from an earlier response do not remain.
        dayLabels.forEachIndexed { index, label ->
            if (index < weeklyData.size) {
                updateSingleBar(weeklyData[index], label, orderBars[index], deliveryBars[index])
            } else {
                label.text = "Day"
                setBarHeight(orderBars[index], 1)
                setBarHeight(deliveryBars[index], 1)
            }
        }
    }

    private fun fetchWeeklyReport() {
        // The result arrives through the weeklyReport flow observed in observeData, not through a
        // return value.
        viewModel.fetchWeeklyReport()
    }
}
