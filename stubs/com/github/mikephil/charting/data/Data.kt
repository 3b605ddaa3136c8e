// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: the chart data classes the code builds.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

open class Entry(var x: Float = 0f, var y: Float = 0f)

class BarEntry(x: Float, y: Float) : Entry(x, y)

class PieEntry(value: Float, val label: String? = null) : Entry(0f, value) {
    val value: Float get() = y
}

open class DataSet<T : Entry>(val entries: List<T>, val label: String?) {
    var colors: List<Int> = listOf(0xFF8CEAFF.toInt())
    var color: Int
        get() = colors.first()
        set(value) {
            colors = listOf(value)
        }
    var valueTextColor: Int = 0xFF000000.toInt()
    var valueFormatter: ValueFormatter? = null
    private var drawValues: Boolean = true

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun colorAt(index: Int): Int = colors[index % colors.size]

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }
}

class PieDataSet(entries: List<PieEntry>, label: String?) : DataSet<PieEntry>(entries, label)

class BarDataSet(entries: List<BarEntry>, label: String?) : DataSet<BarEntry>(entries, label), IBarDataSet

class PieData(val dataSet: PieDataSet)

class BarData(val dataSets: List<IBarDataSet>) {
    constructor(vararg dataSets: IBarDataSet) : this(dataSets.toList())

    var barWidth: Float = 0.85f

    /** Gives every data set of this data the same value formatter. */
    fun setValueFormatter(formatter: ValueFormatter) {
        dataSets.forEach { (it as? DataSet<*>)?.valueFormatter = formatter }
    }

    /** The width one group of bars takes on the x axis: each set's bar and space, plus the gap. */
    fun getGroupWidth(groupSpace: Float, barSpace: Float): Float = dataSets.size * (barWidth + barSpace) + groupSpace
}
