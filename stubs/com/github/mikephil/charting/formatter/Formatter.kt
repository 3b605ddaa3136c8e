// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: value formatters.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import java.util.Locale

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
    open fun getAxisLabel(value: Float, axis: AxisBase?): String? = getFormattedValue(value)
}

/** Writes a value as a percentage with one decimal, e.g. 12.5 as "12.5 %". */
class PercentFormatter(private val chart: PieChart? = null) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = String.format(Locale.US, "%.1f %%", value)
}

/** Writes the label at the value's index, e.g. 1 as the second label, and nothing past the end. */
class IndexAxisValueFormatter(private val values: Collection<String?>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = values.elementAtOrNull(value.toInt()).orEmpty()
}
