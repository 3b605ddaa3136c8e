/*
 * Turns bar chart axis positions into month labels by dividing each position by the group width
 * and using the whole part as a list index.
 */
package com.velsator.search.common

import android.util.Log
import com.github.mikephil.charting.formatter.ValueFormatter

class MonthAxisValueFormatter(
    private val months: List<String>,
    private val groupWidth: Float // Distance between groups
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val adjustedValue = value / groupWidth
        // toInt truncates toward zero, so width 1.5 and value 4.6 give 3.07 and index 3, while
        // values between minus one width and 0 also land on index 0.
        val groupIndex = adjustedValue.toInt()

        // Log the values and indices for debugging
        Log.e("month_issue", "value: $value, adjustedValue: $adjustedValue, groupIndex: $groupIndex, groupWidth: $groupWidth, months.size: ${months.size}")

        // Ensure groupIndex is within bounds
        return if (groupIndex >= 0 && groupIndex < months.size) {
            months[groupIndex]
        } else {
            ""
        }
    }
}
