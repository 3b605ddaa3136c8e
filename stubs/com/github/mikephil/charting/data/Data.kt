// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: the chart data classes the code builds.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

open class Entry(var x: Float = 0f, var y: Float = 0f)

class BarEntry(x: Float, y: Float) : Entry(x, y) {
    /** The values of a stacked bar, first segment first; the entry's y is their sum. */
    var yVals: FloatArray? = null
        private set

    constructor(x: Float, vals: FloatArray) : this(x, vals.sum()) {
        yVals = vals
    }
}

class PieEntry(value: Float, val label: String? = null) : Entry(0f, value) {
    val value: Float get() = y
}

open class DataSet<T : Entry>(entries: List<T>, val label: String?) {
    var entries: List<T> = entries
        private set

    /** Replaces the entries; the chart shows them once its data is told of the change. */
    fun setValues(values: List<T>) {
        entries = values
    }

    var colors: List<Int> = listOf(0xFF8CEAFF.toInt())
    var color: Int
        get() = colors.first()
        set(value) {
            colors = listOf(value)
        }
    var valueTextColor: Int = 0xFF000000.toInt()
    var valueFormatter: ValueFormatter? = null
    private var drawValues: Boolean = true
    private var drawIcons: Boolean = true

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setDrawIcons(enabled: Boolean) {
        drawIcons = enabled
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
    private var valueTextSize = 10f

    fun setValueTextSize(size: Float) {
        valueTextSize = size
    }

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): IBarDataSet = dataSets[index]

    /** Called after a data set's entries changed; this data keeps no figures of its own to recompute. */
    fun notifyDataChanged() {}

    /** Gives every data set of this data the same value formatter. */
    fun setValueFormatter(formatter: ValueFormatter) {
        dataSets.forEach { (it as? DataSet<*>)?.valueFormatter = formatter }
    }

    /** The width one group of bars takes on the x axis: each set's bar and space, plus the gap. */
    fun getGroupWidth(groupSpace: Float, barSpace: Float): Float = dataSets.size * (barWidth + barSpace) + groupSpace
}
