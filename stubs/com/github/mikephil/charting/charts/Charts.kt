// Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay), which no registry serves: pie and bar chart views that hold their data and draw plain slices and bars.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieData

abstract class Chart<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    var data: T? = null
        set(value) {
            field = value
            invalidate()
        }
    var description = Description()
    val legend = Legend()
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected var extraOffsets = RectF()

    /**
     * Only stored, never read by onDraw. The library insets the drawn content by these offsets.
     */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets = RectF(left, top, right, bottom)
    }

    /** Colour of the text shown while the chart has no data. */
    var noDataTextColor: Int = 0xFF000000.toInt()
        private set

    fun setNoDataTextColor(color: Int) {
        noDataTextColor = color
    }
}

class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chart<PieData>(context, attrs, defStyle) {
    var holeRadius = 50f
    var transparentCircleRadius = 55f
    private var percentValues = false
    private var holeColor = 0xFFFFFFFF.toInt()

    fun setUsePercentValues(enabled: Boolean) {
        percentValues = enabled
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    /** Each entry gets a slice in proportion to its value, in its data set's colour. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data nothing is drawn, whereas the library writes its no-data text in
        // noDataTextColor. This stub never draws text, percent values, the legend or the
        // description.
        val set = data?.dataSet ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val size = minOf(width, height).toFloat()
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        var start = -90f
        set.entries.forEachIndexed { index, entry ->
            val sweep = 360f * entry.value / total
            paint.color = set.colorAt(index)
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
        paint.color = holeColor
        // Only the hole is painted. transparentCircleRadius, which the library draws as a
        // translucent ring, is never used here.
        canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2 * holeRadius / 100f, paint)
    }
}

class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chart<BarData>(context, attrs, defStyle) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    private var visibleXRangeMaximum = Float.MAX_VALUE
    private var fitBars = false
    private var groupStart = Float.NaN
    private var groupSpace = 0f
    private var barSpace = 0f

    val barData: BarData get() = data ?: BarData(emptyList())
    /**
     * The shadow, value-label, pinch-zoom, grid-background and fitBars settings are stored and
     * never used. This chart draws none of them and does not respond to touch.
     */
    private var drawBarShadow = false
    private var drawValueAboveBar = true
    private var pinchZoom = false
    private var drawGridBackground = false

    fun setDrawBarShadow(enabled: Boolean) {
        drawBarShadow = enabled
    }

    fun setDrawValueAboveBar(enabled: Boolean) {
        drawValueAboveBar = enabled
    }

    fun setPinchZoom(enabled: Boolean) {
        pinchZoom = enabled
    }

    fun setDrawGridBackground(enabled: Boolean) {
        drawGridBackground = enabled
    }

    /** At most this many x units share the view's width; the rest lie past its right edge. */
    fun setVisibleXRangeMaximum(maxXRange: Float) {
        visibleXRangeMaximum = maxXRange
        invalidate()
    }

    fun setFitBars(enabled: Boolean) {
        fitBars = enabled
    }

    /** Redraws after the data's entries changed. */
    fun notifyDataSetChanged() = invalidate()

    /** Places the data sets' bars side by side in groups, one group per x value, from fromX on. */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) {
        groupStart = fromX
        this.groupSpace = groupSpace
        this.barSpace = barSpace
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barData = data ?: return
        val sets = barData.dataSets.filterIsInstance<BarDataSet>()
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val maxY = entries.maxOf { it.y }.coerceAtLeast(1f)
        val groupWidth = if (groupStart.isNaN()) 1f else barData.getGroupWidth(groupSpace, barSpace)
        val groups = (entries.maxOf { it.x } + 1f).coerceAtLeast(1f).coerceAtMost(visibleXRangeMaximum)
        val unit = width / (groups * groupWidth)
        sets.forEachIndexed { setIndex, set ->
            paint.color = set.color
            set.entries.forEach { entry ->
                val left = if (groupStart.isNaN()) {
                    (entry.x + 0.5f - barData.barWidth / 2) * unit
                } else {
                    (groupStart + entry.x * groupWidth + groupSpace / 2 +
                        setIndex * (barData.barWidth + barSpace)) * unit
                }
                val top = height - height * entry.y / maxY
                canvas.drawRect(left, top, left + barData.barWidth * unit, height.toFloat(), paint)
            }
        }
    }
}
