/*
 * Draws a square gauge made of a background arc, a progress arc whose sweep scales with a value
 * out of 100, and numeric labels placed around a circle. The init block reads the XML attributes
 * once into fields and paints. onMeasure forces equal width and height. onDraw derives the arc
 * rectangle and radius from the current size and custom padding on every frame.
 * setProgressWithAnimation changes currentProgressValue over 500 ms and invalidates on each tick,
 * so onDraw repaints with the new sweep.
 */
package com.velsator.core.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.velsator.core.R
import kotlin.math.min

/**
 * JvmOverloads generates the (Context) and (Context, AttributeSet) constructors, so layout
 * inflation can create this view.
 */
class GaugeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    // Configurable properties
    private var trackColor = Color.GRAY
    private var progressTrackColor = Color.GREEN
    private var arcThickness = 20f
    private var progressArcThickness = 20f
    private var arcStartingPoint = 180
    private var arcEndingPoint = 360
    private var progressArcStartingPoint = 180
    private var progressArcEndingPoint = 0
    private var arcCornerRadius = 0f
    private var progressCornerRadius = 0f
    private var paddingLeftCustom = 0f
    private var paddingRightCustom = 0f
    private var paddingTopCustom = 0f
    private var paddingBottomCustom = 0f
    private var indicatorTextSize = 0f
    private var indicatorTextColor = Color.BLACK
    private var indicatorTextStep = 0

    // Paint objects
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = 20f
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    // Progress tracking
    private var currentProgress = 0f
    private val maxProgressValue = 100f
    private var currentProgressValue = 0f

    init {
        // Load attributes
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.gaugeView,
            0, 0
        ).apply {
            try {
                trackColor = getColor(R.styleable.gaugeView_track_color, Color.GRAY)
                progressTrackColor = getColor(R.styleable.gaugeView_progress_track_color, Color.GREEN)
                arcThickness = getDimension(R.styleable.gaugeView_arc_thickness, 20f)
                progressArcThickness = getDimension(R.styleable.gaugeView_progress_arc_thickness, 20f)
                // When an attribute is absent, the default passed here replaces the field's
                // initializer, so arcEndingPoint becomes 180 rather than 360.
                arcStartingPoint = getInteger(R.styleable.gaugeView_arc_starting_point, 180)
                arcEndingPoint = getInteger(R.styleable.gaugeView_arc_ending_point, 180)
                progressArcStartingPoint = getInteger(R.styleable.gaugeView_progress_arc_starting_point, 180)
                progressArcEndingPoint = getInteger(R.styleable.gaugeView_progress_arc_ending_point, 0)
                arcCornerRadius = getDimension(R.styleable.gaugeView_arc_corner_radious, 0f)
                progressCornerRadius = getDimension(R.styleable.gaugeView_progress_corner_radious, 0f)
                paddingLeftCustom = getDimension(R.styleable.gaugeView_gauge_padding_left, 0f)
                paddingRightCustom = getDimension(R.styleable.gaugeView_gauge_padding_right, 0f)
                paddingTopCustom = getDimension(R.styleable.gaugeView_gauge_padding_top, 0f)
                paddingBottomCustom = getDimension(R.styleable.gaugeView_gauge_padding_bottom, 0f)
                indicatorTextSize = getDimension(R.styleable.gaugeView_indicator_text_size, 20f)
                indicatorTextColor = getColor(R.styleable.gaugeView_indicator_text_color, Color.BLACK)
                indicatorTextStep = getColor(R.styleable.gaugeView_indicator_text_step, 2)

                 // Overwrites the initial color and size given to textPaint, so the values from
                 // its declaration never reach drawing.
                 textPaint.apply {
                    color = indicatorTextColor
                    textSize = indicatorTextSize
                }
            } finally {
                // Runs in finally so the TypedArray is returned even if a getter throws.
                recycle()
            }
        }

        // Configure paints
        backgroundPaint.apply {
            color = trackColor
            strokeWidth = arcThickness
            strokeCap = Paint.Cap.ROUND
        }
        progressPaint.apply {
            color = progressTrackColor
            strokeWidth = progressArcThickness
            strokeCap = Paint.Cap.ROUND
        }


    }

    /**
     * Takes the smaller of the two spec sizes and ignores the spec modes, so a 400x300 offer
     * measures as 300x300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ensure the view is circular
        val size = min(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Calculate effective drawing area considering padding
        val effectiveWidth = width - (paddingLeftCustom + paddingRightCustom)
        val effectiveHeight = height - (paddingTopCustom + paddingBottomCustom)

        // Calculate radius considering padding
        val radius = min(effectiveWidth, effectiveHeight) / 2 * 0.8f  // Reduce to 80% of min dimension

        // Define the arc rectangle with a margin to prevent edge cropping
        val margin = 20f
        // With the same numbers, the rectangle is left 30, top 30, right 10 + 280 - 20 = 270,
        // bottom 10 + 280 - 20 = 270.
        val arcRect = RectF(
            paddingLeftCustom + margin,
            paddingTopCustom + margin,
            paddingLeftCustom + effectiveWidth - margin,
            paddingTopCustom + effectiveHeight - margin
        )

        // Draw background arc
        canvas.drawArc(
            arcRect,
            arcStartingPoint.toFloat(),
            arcEndingPoint.toFloat(),
            false,
            backgroundPaint
        )

        // Draw progress arc
         // Scale progress arc to match background arc
        val currentSweepAngle =
            (currentProgressValue / maxProgressValue) * arcEndingPoint

        canvas.drawArc(
            arcRect,
            progressArcStartingPoint.toFloat(),
             currentSweepAngle,
            false,
            progressPaint
        )

        // Draw text indicators
        drawTextIndicators(canvas, arcRect, radius)
    }

    // Animated progress update
    fun setProgressWithAnimation(targetProgress: Float) {
        // Every call starts a new animator. Each tick stores the animated value, and invalidate()
        // schedules onDraw to redraw the sweep.
        ValueAnimator.ofFloat(currentProgress, targetProgress).apply {
            duration = 500  // 500ms animation duration
            addUpdateListener { animator ->
                currentProgressValue = (animator.animatedValue as Float)
                currentProgress = currentProgressValue
                invalidate()
            }
            start()
        }
    }


    /**
     * Draws steps + 1 labels from 0 up toward 100 at equal angular spacing. With steps 2 and start
     * and end both 180, totalArcAngle is 180 and the interval is 90, so the labels 0, 50 and 100
     * sit at 180, 270 and 360 degrees (left, top, right).
     */
    private fun drawTextIndicators(canvas: Canvas, arcRect: RectF, radius: Float) {
        val steps = indicatorTextStep
        val maxValue = maxProgressValue
        val howmanyItems = steps
        // The truncation to Int means steps 3 gives an increment of 33 and the labels 0, 33, 66,
        // 99.
        val tickIncrement = (maxValue / steps).toInt()
        val totalArcAngle = arcEndingPoint
        val tickIntervalAngle = totalArcAngle / steps.toFloat()

        // Pulls the labels inside the circle by half the progress stroke plus the top padding.
        val textRadius = radius - (progressArcThickness / 2f) - paddingTopCustom // Move text inward

        for (i in 0..howmanyItems) {
            val degrees = i * tickIntervalAngle + arcStartingPoint
            val angle = Math.toRadians(degrees.toDouble())
            val progressText = (i * tickIncrement).toString()
            textPaint.measureText(progressText)
            // Screen y grows downward, so cos and sin here follow the same clockwise angles as
            // drawArc. Align.CENTER centers each label on x, and y is its baseline.
            val x = (arcRect.centerX() + (textRadius * Math.cos(angle))).toFloat()
            val y = (arcRect.centerY() + (textRadius * Math.sin(angle))).toFloat()
            canvas.drawText(progressText, x, y, textPaint)
        }
    }
}
