/*
 * Draws one ring per category, nested from the center outward: a gray full circle with a colored
 * progress arc over it. setData stores the list and sizes, builds two stroke paints per category
 * keyed by its id, then asks for re-measure and redraw. onDraw walks the list in order, so the
 * first category is the innermost ring.
 */
package com.velsator.welcome_screen.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.velsator.welcome_screen.data.models.CategoryData

class ConcentricProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var categories: List<CategoryData> = emptyList()
    /**
     * Keyed by category id, so categories sharing an id share the paint built last, and the later
     * color wins.
     */
    private val paints = mutableMapOf<String, Paint>()
    private val backgroundPaints = mutableMapOf<String, Paint>()
    private val bounds = RectF()

    private var ringThickness = 20f
    private var ringSpacing = 10f
    private var startAngle = -90f // Start from top

    /**
     * Replaces all state at once; both maps are cleared first so paints for categories no longer
     * present are dropped.
     */
    fun setData(data: List<CategoryData>, thickness: Float = 30f, spacing: Float = 15f) {
        Log.d("ConcentricProgressView", "setData called with ${data.size} items. First item: ${data.firstOrNull()?.name}")
        this.categories = data
        this.ringThickness = thickness
        this.ringSpacing = spacing

        // Clear and rebuild paints
        paints.clear()
        backgroundPaints.clear()

        categories.forEach { category ->
            paints[category.id] = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ringThickness
                color = category.color
                // A round cap extends each arc end by half the stroke width, so even a small
                // progress arc shows rounded ends over the flat-ended gray ring.
                strokeCap = Paint.Cap.ROUND
            }

            backgroundPaints[category.id] = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ringThickness
                color = Color.parseColor("#EAEAEA") // Light gray background
                strokeCap = Paint.Cap.BUTT
            }
        }
        // Request layout to re-measure if dimensions changed
        requestLayout()
        // requestLayout is needed because ring count and thickness feed onMeasure; invalidate
        // redraws with the new progress.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Size taken by the rings plus the largest padding on both sides
        val maxPadding = maxOf(paddingStart, paddingEnd, paddingTop, paddingBottom)
        val ringCount = categories.size
        // For example 3 rings, thickness 30, spacing 15 and largest padding 8 give (3 * 45 + 8) *
        // 2 = 286 pixels for each side.
        val neededSize = (ringCount * (ringThickness + ringSpacing) + maxPadding) * 2

        val size = neededSize.toInt()

        // UNSPECIFIED takes the needed size, AT_MOST caps it at the offered size, and EXACTLY
        // keeps the offered size.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            desiredHeight = size
        } else if (heightMode == MeasureSpec.AT_MOST) {
            desiredHeight = Math.min(size.toDouble(), desiredHeight.toDouble()).toInt()
        }

        if (widthMode == MeasureSpec.UNSPECIFIED) {
            desiredWidth = size
        } else if (widthMode == MeasureSpec.AT_MOST) {
            desiredWidth = Math.min(size.toDouble(), desiredWidth.toDouble()).toInt()
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d("ConcentricProgressView", "onDraw called. Categories: ${categories.size}")
        if (categories.isEmpty()) {
             Log.d("ConcentricProgressView", "No categories to draw.")
             return
        }

        val centerX = width / 2f
        val centerY = height / 2f

        // Start from the center and go outwards
        var currentRadius = ringThickness / 2f + Math.max(paddingStart, paddingTop).toFloat() // Innermost radius

        // The first radius is half a stroke plus padding, so with thickness 30, spacing 15 and
        // padding 8 the rings sit at radii 23, 68 and 113.
        categories.forEachIndexed { _, category ->
            val paint = paints[category.id]
            val bgPaint = backgroundPaints[category.id]
            // A category without paints is skipped and the radius does not grow, so the next
            // category takes its ring.
            if (paint == null || bgPaint == null) {
                Log.e("ConcentricProgressView", "Paint not found for category: ${category.name}")
                return@forEachIndexed
            }

            // Percent maps linearly to degrees, so 25 gives 90; zero or below draws only the gray
            // ring.
            val sweepAngle = (category.progressPercentage / 100f) * 360f

            // Bounds for this specific ring
            bounds.set(
                centerX - currentRadius,
                centerY - currentRadius,
                centerX + currentRadius,
                centerY + currentRadius
            )

            Log.d("ConcentricProgressView", "Drawing ${category.name}: radius=$currentRadius, sweep=$sweepAngle")

            // Draw background full circle
            canvas.drawArc(bounds, startAngle, 360f, false, bgPaint)

            // Draw progress
            if (sweepAngle > 0) {
                // Drawn after the gray circle so it sits on top, starting at twelve o'clock and
                // sweeping clockwise.
                canvas.drawArc(bounds, startAngle, sweepAngle, false, paint)
            }

            // Move to next radius for the next ring
            // Add thickness + spacing
            currentRadius += ringThickness + ringSpacing
        }
    }
}
