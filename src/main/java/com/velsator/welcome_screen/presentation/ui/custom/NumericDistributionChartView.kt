/*
 * Draws a line chart of two series from a list of DataPoint values on a fixed 0 to 1000 vertical
 * scale, filling the area under the primary series and showing one selected point with a vertical
 * marker and a value tooltip. Data enters through setData, which copies the points, rebuilds the
 * paths and picks a selected point. onSizeChanged measures the plot area, rebuilds the paths and
 * restores or picks the selection. onDraw only paints the cached paths and hover coordinates, and
 * onTouchEvent moves the selection to the point nearest the finger. Every x position uses the same
 * step formula, so the paths, hover marker and touch targets stay aligned.
 */
package com.velsator.welcome_screen.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.toColorInt

import com.velsator.welcome_screen.data.models.DataPoint

import java.util.Locale
import kotlin.math.abs

class NumericDistributionChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var gridLinePaint: Paint
    private lateinit var primaryLinePaint: Paint
    private lateinit var primaryAreaPaint: Paint
    private lateinit var secondaryLinePaint: Paint
    private lateinit var axisTextPaint: Paint
    private lateinit var hoverLinePaint: Paint
    private lateinit var hoverPointPaint: Paint
    private lateinit var hoverPointStrokePaint: Paint // For the outline of the hover point
    private lateinit var tooltipBgPaint: Paint
    private lateinit var tooltipTextPaint: Paint

    /**
     * setData clears and refills this list, so the view keeps its own list rather than holding the
     * caller's.
     */
    private var dataPoints: MutableList<DataPoint> = mutableListOf()

    private lateinit var primaryLinePath: Path
    private lateinit var primaryAreaPath: Path
    private lateinit var secondaryLinePath: Path

    /**
     * These are pixel values set once in init and are separate from the View's own padding
     * properties.
     */
    private var paddingLeftVal = 0f
    private var paddingTopVal = 0f
    private var paddingRightVal = 0f
    private var paddingBottomVal = 0f

    /**
     * Size of the plot area in pixels, set in onSizeChanged; while they are zero or negative,
     * preparePaths leaves every path empty.
     */
    private var chartWidth = 0f
    private var chartHeight = 0f
    /**
     * Horizontal space reserved left of the plot for the y labels, measured from the widest label
     * plus a gap.
     */
    private var yAxisLabelWidth = 0f

    /**
     * Labels pair with yAxisValues by index. The scale is linear from zero, so "10" sits just
     * above the baseline and the last value is the top of the plot.
     */
    private val yAxisLabels = arrayOf("10", "100", "200", "300", "400", "500", "600", "700", "800", "900", "1k+")
    private val yAxisValues = floatArrayOf(10f, 100f, 200f, 300f, 400f, 500f, 600f, 700f, 800f, 900f, 1000f)

    /**
     * -1 means nothing is selected and no hover marker is drawn.
     */
    private var hoveredDataPointIndex = -1
    private var hoverX: Float = 0f
    private var hoverY: Float = 0f
    private var hoverValueText: String = ""
    /**
     * This index is used only when the data has more points than it; otherwise the first point is
     * selected.
     */
    private var initialHoverIndex = 3 // Default initial hover point index

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        gridLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#e0e0e0".toColorInt()
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1f)
            // This draws dashes 2dp long with 2dp gaps.
            pathEffect = DashPathEffect(floatArrayOf(dpToPx(2f), dpToPx(2f))  , 0f)
        }

        primaryLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#00a0a0".toColorInt()
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(2.5f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        primaryAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =  "#00a0a0".toColorInt()
            // Alpha must be set after color, because setting the color also replaces the alpha.
            alpha = (255 * 0.15).toInt() // 15% opacity
            style = Paint.Style.FILL
        }

        secondaryLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#cccccc".toColorInt()
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(2f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        axisTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =  "#777777".toColorInt()
            textSize = spToPx(12f)
            textAlign = Paint.Align.RIGHT
        }

        hoverLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =  "#ffa500".toColorInt()
            strokeWidth = dpToPx(1f)
        }

        hoverPointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color =  "#ffa500".toColorInt()
            style = Paint.Style.FILL
        }

        hoverPointStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1.5f)
        }

        tooltipBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            setShadowLayer(dpToPx(4f), dpToPx(1f), dpToPx(1f), Color.argb(50, 0, 0, 0))
        }
        // A shadow layer on a filled shape is only guaranteed to render on a software layer, so
        // the whole view is drawn in software.
        setLayerType(LAYER_TYPE_SOFTWARE, tooltipBgPaint)

        tooltipTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = "#333333".toColorInt()
            textSize = spToPx(12f)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }

        primaryLinePath = Path()
        primaryAreaPath = Path()
        secondaryLinePath = Path()

        paddingLeftVal = dpToPx(10f)
        paddingTopVal = dpToPx(40f)  // Extra top padding for tooltip
        paddingRightVal = dpToPx(20f)
        paddingBottomVal = dpToPx(30f)
    }

    /**
     * An out-of-range index, including -1, clears the selection. With 5 points and a chartWidth of
     * 400, the step is 100, so index 3 sits 300px right of the plot's left edge. The value is
     * shown with two decimals in the default locale, so 123.456 becomes "123.46".
     */
    private fun setHoveredPoint(index: Int) {
        if (index >= 0 && index < dataPoints.size) {
            hoveredDataPointIndex = index
            val dp = dataPoints[index]
            val xCoord = paddingLeftVal + yAxisLabelWidth + (chartWidth / (if (dataPoints.size > 1) (dataPoints.size -1).toFloat() else 2f)) * index
            hoverX = xCoord
            hoverY = getYPos(dp.valuePrimary)
            hoverValueText = String.format(Locale.getDefault(), "%.2f", dp.valuePrimary)
            invalidate()
        } else {
            hoveredDataPointIndex = -1
            hoverValueText = ""
            invalidate()
        }
    }

    /**
     * The chart geometry depends on the view size, so the paths and the cached hover position must
     * be recomputed here. A selection that is still valid is kept; otherwise the initial index is
     * applied.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        yAxisLabelWidth = axisTextPaint.measureText("1k+") + dpToPx(10f)
        chartWidth = w - paddingLeftVal - paddingRightVal - yAxisLabelWidth
        chartHeight = h - paddingTopVal - paddingBottomVal
        preparePaths()
        if (hoveredDataPointIndex != -1 && hoveredDataPointIndex < dataPoints.size) {
            setHoveredPoint(hoveredDataPointIndex)
        } else if (dataPoints.isNotEmpty()) {
            val initialIndex = if (initialHoverIndex < dataPoints.size) initialHoverIndex else if (dataPoints.isNotEmpty()) 0 else -1
            if (initialIndex != -1) setHoveredPoint(initialIndex)
        }
    }

    /**
     * This maps a value linearly, with 0 at the plot bottom and yAxisValues' last entry at the
     * top. With chartHeight 300, the value 500 lands 150px above the bottom. Values over 1000
     * clamp to the top, and negative values clamp to the bottom.
     */
    private fun getYPos(value: Float): Float {
        val yRange = yAxisValues.lastOrNull() ?: 1000f
        val clampedValue = value.coerceAtMost(yRange)
        val heightRatio = clampedValue / yRange
        return paddingTopVal + chartHeight - (heightRatio * chartHeight).coerceAtLeast(0f)
    }

    /**
     * All three paths are reset first, so a rebuild never appends to stale geometry.
     */
    private fun preparePaths() {
        if (dataPoints.isEmpty() || chartWidth <= 0 || chartHeight <= 0) {
            primaryLinePath.reset(); primaryAreaPath.reset(); secondaryLinePath.reset(); return
        }
        primaryLinePath.reset(); primaryAreaPath.reset(); secondaryLinePath.reset()
        // With a single point the divisor is 2, but only i = 0 is used, so that point sits at the
        // plot's left edge.
        val dataPointXStep = chartWidth / (if (dataPoints.size > 1) (dataPoints.size - 1).toFloat() else 2f)

        for (i in dataPoints.indices) {
            val dp = dataPoints[i]
            val x = paddingLeftVal + yAxisLabelWidth + i * dataPointXStep
            val yPrimary = getYPos(dp.valuePrimary)
            val ySecondary = getYPos(dp.valueSecondary)

            if (i == 0) {
                primaryLinePath.moveTo(x, yPrimary)
                primaryAreaPath.moveTo(x, yPrimary)
                secondaryLinePath.moveTo(x, ySecondary)
            } else {
                primaryLinePath.lineTo(x, yPrimary)
                primaryAreaPath.lineTo(x, yPrimary)
                secondaryLinePath.lineTo(x, ySecondary)
            }
        }
        // The area path follows the primary line, then drops to the baseline at the last x, runs
        // back to the first x and closes, forming the filled region under the line.
        if (dataPoints.isNotEmpty()) {
            val lastX = paddingLeftVal + yAxisLabelWidth + (dataPoints.size - 1) * dataPointXStep
            val firstX = paddingLeftVal + yAxisLabelWidth
            val bottomY = paddingTopVal + chartHeight
            primaryAreaPath.lineTo(lastX, bottomY)
            primaryAreaPath.lineTo(firstX, bottomY)
            primaryAreaPath.close()
        }
    }

    /**
     * The drawing order matters. The grid and labels come first, then the secondary line, then the
     * primary fill and its line on top, and finally the hover marker and tooltip over everything.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This paint is switched to CENTER later in the same pass, so it is reset to RIGHT on
        // every frame.
        axisTextPaint.textAlign = Paint.Align.RIGHT
        for (i in yAxisLabels.indices) {
            val yValue = yAxisValues[i]
            val yPos = getYPos(yValue)
            // Shifting the baseline down by a third of the text size roughly centers each label on
            // its grid line.
            canvas.drawText(yAxisLabels[i], paddingLeftVal + yAxisLabelWidth - dpToPx(5f), yPos + axisTextPaint.textSize / 3, axisTextPaint)
            if (yValue > yAxisValues.first()) { // No grid line at the lowest labelled value
                canvas.drawLine(paddingLeftVal + yAxisLabelWidth, yPos, paddingLeftVal + yAxisLabelWidth + chartWidth, yPos, gridLinePaint)
            }
        }
        // Draw base line at the bottom of the chart
        canvas.drawLine(paddingLeftVal + yAxisLabelWidth, paddingTopVal + chartHeight, paddingLeftVal + yAxisLabelWidth + chartWidth, paddingTopVal + chartHeight, gridLinePaint)


        if (dataPoints.isEmpty()) {
            axisTextPaint.textAlign = Paint.Align.CENTER
            // Only the axes and this message are drawn when there is no data.
            canvas.drawText("No data available", width / 2f, height / 2f, axisTextPaint)
            return
        }

        axisTextPaint.textAlign = Paint.Align.CENTER
        val dataPointXStep = chartWidth / (if (dataPoints.size > 1) (dataPoints.size - 1).toFloat() else 2f)
        for (i in dataPoints.indices) {
            val x = paddingLeftVal + yAxisLabelWidth + i * dataPointXStep
            // The plot bottom equals height minus paddingBottomVal, so each day label sits one
            // text height below the baseline, under its data point.
            canvas.drawText(dataPoints[i].day, x, height - paddingBottomVal + axisTextPaint.textSize, axisTextPaint)
        }

        canvas.drawPath(secondaryLinePath, secondaryLinePaint)
        canvas.drawPath(primaryAreaPath, primaryAreaPaint)
        canvas.drawPath(primaryLinePath, primaryLinePaint)

        // The hover block draws only while a valid index has formatted text, which setHoveredPoint
        // always sets together.
        if (hoveredDataPointIndex != -1 && hoveredDataPointIndex < dataPoints.size && hoverValueText.isNotEmpty()) {
            // Vertical hover line
            canvas.drawLine(hoverX, paddingTopVal, hoverX, paddingTopVal + chartHeight, hoverLinePaint)

            // Hover point
            canvas.drawCircle(hoverX, hoverY, dpToPx(5f), hoverPointPaint)
            canvas.drawCircle(hoverX, hoverY, dpToPx(5f), hoverPointStrokePaint)

            // Tooltip
            val tooltipWidth = tooltipTextPaint.measureText(hoverValueText) + dpToPx(20f)
            // The tooltip is centered horizontally over the point and padded by 10dp on each side
            // of the text.
            val tooltipHeight = dpToPx(28f)
            var tooltipRectLeft = hoverX - tooltipWidth / 2
            var tooltipRectTop = hoverY - tooltipHeight - dpToPx(10f) // Position above point

            // Adjust if tooltip goes off-screen (simple horizontal check)
            if (tooltipRectLeft < dpToPx(5f)) tooltipRectLeft = dpToPx(5f)
            // This clamps the tooltip to keep a 5dp margin from the right edge. The left check
            // runs first, so a tooltip wider than the view ends up aligned by the right edge.
            if (tooltipRectLeft + tooltipWidth > width - dpToPx(5f)) tooltipRectLeft = width - dpToPx(5f) - tooltipWidth
            // If tooltip top is off-screen, put it below the point
            if (tooltipRectTop < dpToPx(5f)) tooltipRectTop = hoverY + dpToPx(5f) + dpToPx(10f) // below point and circle

            // The rectangle is built after all the adjustments, so the background and the text
            // share the final position.
            val tooltipBgRect = RectF(tooltipRectLeft, tooltipRectTop, tooltipRectLeft + tooltipWidth, tooltipRectTop + tooltipHeight)
            canvas.drawRoundRect(tooltipBgRect, dpToPx(4f), dpToPx(4f), tooltipBgPaint)

            val textBounds = Rect()
            tooltipTextPaint.getTextBounds(hoverValueText, 0, hoverValueText.length, textBounds)
            // Adding half the text height and subtracting bounds.bottom centers the glyphs
            // vertically. For bounds from -12 to 3, the baseline is centerY + 4.5, so the glyphs
            // span centerY ± 7.5.
            canvas.drawText(hoverValueText, tooltipBgRect.centerX(), tooltipBgRect.centerY() + textBounds.height() / 2f - textBounds.bottom, tooltipTextPaint)
        }
    }

    /**
     * ACTION_DOWN must return true for the view to receive the following ACTION_MOVE events. Other
     * actions, such as ACTION_UP, go to the default handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (dataPoints.isEmpty()) return super.onTouchEvent(event)
        val touchX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val dataPointXStep = chartWidth / (if (dataPoints.size > 1) (dataPoints.size - 1).toFloat() else 2f)
                var closestIndex = -1
                var minDistance = Float.MAX_VALUE

                for (i in dataPoints.indices) {
                    val pointX = paddingLeftVal + yAxisLabelWidth + i * dataPointXStep
                    val distance = abs(touchX - pointX)
                    // Snap to closest point if within a certain tolerance of a data point's X
                    if (distance < minDistance && distance < (dataPointXStep / 2f + dpToPx(8f))) {
                        minDistance = distance
                        closestIndex = i
                    }
                }
                // Touching the point that is already selected skips a redundant invalidate.
                if (closestIndex != -1 && closestIndex != hoveredDataPointIndex) {
                    setHoveredPoint(closestIndex)
                }
                return true // Event handled
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * These convert using the current display metrics, so sizes scale with screen density and the
     * user's font scale.
     */
    private fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    private fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    /**
     * A null or empty list clears the data and the selection, and the view then draws the "No data
     * available" message. The paths are rebuilt with whatever chart size is already known.
     */
    fun setData(newDataPoints: List<DataPoint>?) {
        dataPoints.clear()
        newDataPoints?.let { dataPoints.addAll(it) }
        val newInitialHover = if (initialHoverIndex < dataPoints.size) initialHoverIndex else if (dataPoints.isNotEmpty()) 0 else -1
        preparePaths()
        setHoveredPoint(newInitialHover)
        requestLayout()
    }
}
