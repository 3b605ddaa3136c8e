// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: chart components, markers and helpers.
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class ComponentBase {
    var isEnabled: Boolean = true
    var textSize: Float = 10f
    var yOffset: Float = 5f
}

class Description : ComponentBase() {
    var text: String = ""
}

class Legend : ComponentBase() {
    enum class LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    var form = LegendForm.SQUARE
    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var orientation = LegendOrientation.HORIZONTAL
    var xEntrySpace = 6f
    var yEntrySpace = 0f
    var isWordWrapEnabled = false
    private var drawInside = false

    /** Entries set by the app replace the ones drawn from the data sets; none means no legend entries. */
    var customEntries: Array<LegendEntry>? = null
        private set

    fun setDrawInside(enabled: Boolean) {
        drawInside = enabled
    }

    fun setCustom(entries: Array<LegendEntry>) {
        customEntries = entries
    }
}

/** One legend line: a label beside a shape in a colour. */
class LegendEntry(var label: String? = null, var formColor: Int = 0)

/** The part that x and y axes share. */
open class AxisBase : ComponentBase()

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
    var granularity = 1f
    var isGranularityEnabled = false
    private var centerAxisLabels = false
    var valueFormatter: ValueFormatter? = null
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    var gridDashed = false
    var textColor = 0xFF000000.toInt()
    private var drawGridLines = true
    private var drawLabels = true

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        drawLabels = enabled
    }

    fun setCenterAxisLabels(enabled: Boolean) {
        centerAxisLabels = enabled
    }

    /** The older name of setting axisMinimum. */
    fun setAxisMinValue(min: Float) {
        axisMinimum = min
    }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashed = true
    }
}

class YAxis : AxisBase() {
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    private var drawLabels = true
    private var drawGridLines = true

    fun setDrawLabels(enabled: Boolean) {
        drawLabels = enabled
    }

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }
}

/** A view shown over a highlighted value; subclasses fill it in refreshContent. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    open fun refreshContent(e: Entry?, highlight: Highlight?) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
