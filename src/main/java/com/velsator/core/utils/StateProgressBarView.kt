/*
 * Draws a horizontal row of step nodes joined by a line, with a text label under each node, and
 * animates moving from one step to another. The constructor reads colours, radius, step count,
 * labels, padding and optional icon bitmaps from XML attributes. setStep stores currentStep and
 * isForward, then starts two animators. The line animator writes mAnimatedFraction and the
 * breathing animator writes scaleFactor, and each update invalidates the view. onDraw hands off to
 * animateCircleAndLine, which picks a branch for each index from those fields, draws the lines and
 * calls drawCircle to paint the nodes and labels.
 */
package com.velsator.core.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.velsator.core.R

/**
 * Neither parameter has a default, so only the (Context, AttributeSet) constructor exists and
 * attrs must be non-null.
 */
class StateProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    val TAG = "StateBarProgressView"
    /**
     * setStep only ever writes values from 1 to numSteps - 1 here.
     */
    private var currentStep = 1 // 0 : Nodes not fill, 1 fill alone for initial node, 2 fill for path btw nodes
    private var circleRadius = 20f
    private var activeColor = Color.GREEN
    private var inactiveColor = Color.GRAY
    private var breathingDuration = 500L
    /**
     * Multiplies the radius of the filled node whose index equals currentStep; the breathing
     * animator moves it from 1 to 1.2 and back to 1.
     */
    private var scaleFactor = 1f
    val stack = mutableListOf<Int>()

    /**
     * These are assigned only when the matching icon attribute names a resource; reading one
     * otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var currentIconBitmap: Bitmap
    lateinit var previousIconBitmap: Bitmap
    lateinit var resource1: Drawable


    // Paint objects
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Property initializers run before init, so these paints start with the default colours;
        // the drawing code sets each colour again before every use anyway.
        color = activeColor
        style = Paint.Style.FILL
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = activeColor
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = inactiveColor
        // Inside apply, this.textSize is the Paint's own size, so this line leaves it unchanged;
        // the attribute size is applied in init.
        textSize = this.textSize
        textAlign = Paint.Align.CENTER
    }
    // Properties for animation
    private var isForward = false
    /**
     * Written during the animated draw as currentStep - 1 and read only by the log calls.
     */
    private var previousStep: Int = 0

    // Default labels for the steps
    private var stepLabels: List<String> = listOf("Step 1", "Step 2", "Step 3", "Step 4", "Step 5")
    private var numSteps: Int = 5

    var textSize: Float = 30f

    // Padding
    private var paddingLeft: Float = 100f
    private var paddingRight: Float = 100f
    private var paddingTop: Float = 0f
    private var paddingBottom: Float = 0f


    /**
     * Kept so that a new step can cancel the breathing that is still running before it starts
     * again.
     */
    private var breathAnimator: ValueAnimator? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateBarProgressView)
        activeColor = typedArray.getColor(R.styleable.StateBarProgressView_active_color, Color.GREEN)
        inactiveColor = typedArray.getColor(R.styleable.StateBarProgressView_inactive_color, Color.GRAY)
        circleRadius = typedArray.getDimension(R.styleable.StateBarProgressView_circle_radius, 20f)
        textSize = typedArray.getDimension(R.styleable.StateBarProgressView_text_size, 30f)
        // A missing attribute gives 3 steps here, not the field default of 5.
        numSteps = typedArray.getInteger(R.styleable.StateBarProgressView_steps, 3)
        breathingDuration = typedArray.getInteger(R.styleable.StateBarProgressView_breathing_duration, 500).toLong()

        val labels = typedArray.getString(R.styleable.StateBarProgressView_steps_label) ?: "Step 1, Step 2, Step 3, step 4, step 5"
        // Labels are comma separated and trimmed, so "A, B ,C" becomes [A, B, C].
        stepLabels = labels.split(",").map { it.trim() }

        paddingLeft = typedArray.getDimension(R.styleable.StateBarProgressView_padding_left, 100f)
        paddingRight = typedArray.getDimension(R.styleable.StateBarProgressView_padding_right, 100f)
        paddingTop = typedArray.getDimension(R.styleable.StateBarProgressView_padding_top, 0f)
        paddingBottom = typedArray.getDimension(R.styleable.StateBarProgressView_padding_bottom, 0f)

        // Optional state icons from attributes
        val drawableId = typedArray.getResourceId(R.styleable.StateBarProgressView_current_state_icon, -1)
        if(drawableId != -1) {
            currentIconBitmap = BitmapFactory.decodeResource(resources, drawableId)
        }
        val drawableId2 = typedArray.getResourceId(R.styleable.StateBarProgressView_previous_state_icon, -1)
        if(drawableId2 != -1) {
            previousIconBitmap = BitmapFactory.decodeResource(resources, drawableId2)
        }

        textPaint.textSize = textSize
        // Recycling must come after the last typedArray read.
        typedArray.recycle()
        stack.add(0)
    }

    /**
     * Example: wrap_content (AT_MOST) inside a 1080 px wide parent measures 200 px wide, and
     * UNSPECIFIED gives 200 wide and just tall enough for the labels below the nodes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = 200
        // Tall enough for the label baseline, which sits circleRadius + 30 below centerY = height / 2.5
        val desiredHeight = Math.ceil(((circleRadius + 30 + textPaint.descent()) / (1 - 1 / 2.5f)).toDouble()).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        // Determine width based on mode
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize // Use the exact width specified
            MeasureSpec.AT_MOST -> Math.min(desiredWidth, widthSize) // Cap width at desiredWidth
            else -> desiredWidth // Use default width
        }

        // Determine height based on mode
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize // Use the exact height specified
            MeasureSpec.AT_MOST -> Math.min(desiredHeight, heightSize) // Cap height at desiredHeight
            else -> desiredHeight // Use default height
        }

        // Set the final measured dimensions
        setMeasuredDimension(width, height)
    }
    // Function to set current step and animate transition
    fun setStep(step: Int, twoards: Boolean) {
        // Ensure step is a valid value (within bounds)
        if (step > 0 && step < numSteps) {
            // Update the current state
            currentStep = step
            isForward = twoards

            Log.d(TAG, "current Step = " + currentStep + ", flag = "  + isForward)
            // Invalidate to trigger onDraw calls
            invalidate()

            // Start the animations for the line and breathing effect
            startLineAnimation(twoards)
            startBreathingAnimation()
        }
    }

    // Function to animate circle transitions and line drawing
    fun animateCircleAndLine(canvas: Canvas) {
        // Example: width 1080, padding 100 on each side and 5 steps give stepWidth 880 / 4 = 220,
        // so the centres are 100, 320, 540, 760 and 980. numSteps must be at least 2 for finite
        // positions.
        val canvasWidth = width - paddingLeft - paddingRight
        val stepWidth = canvasWidth / (numSteps - 1)
        val centerY = height / 2.5f
        val startX = paddingLeft + 0 * stepWidth
        val endX = paddingLeft + (numSteps - 1) * stepWidth

        // Loop through each step to draw the respective circles and lines
        for (i in 0 until numSteps) {
            val lastStep = currentStep
            if (lastStep == 0 && isForward) {
                linePaint.color = inactiveColor
                val centerX = paddingLeft + i * stepWidth
                drawLine(canvas, centerX, centerY, endX, linePaint)
                drawCircle(canvas, 0)
            }

            //mean all node btw and upto current step fill
            if (i > 0 && lastStep < numSteps && isForward) {
                if( i == currentStep ) {
                    Log.d(TAG, "for Animation previous = ${previousStep} current =${i}")
                    val startX = paddingLeft
                    val stepWidth = (width - paddingLeft - paddingRight) / (numSteps - 1)

                    linePaint.color = activeColor
                    // startX cancels out, so newEndX = paddingLeft + (currentStep - 1 +
                    // mAnimatedFraction) * stepWidth. With paddingLeft 100, stepWidth 220 and currentStep 2 it
                    // runs from 320 at fraction 0 to 540 at fraction 1, and the drawn segment
                    // stops one radius short of it.
                    val newEndX = paddingLeft + (currentStep - 1) * stepWidth +
                            (startX + stepWidth -
                                    startX) *
                            mAnimatedFraction

                    canvas.drawLine((i-1) * stepWidth + paddingLeft + circleRadius,
                        centerY, newEndX - circleRadius, centerY, linePaint)

                    drawCircle(canvas, currentStep)
                    previousStep = currentStep - 1
                }
                else if (i< currentStep) {
                    Log.d(TAG, "for non_Animation previous = ${previousStep} current =${i}")
                    val startX = paddingLeft
                    // Static active segment from the first node to node currentStep - 1, shortened by
                    // the radius at both ends.
                    val endX = paddingLeft + (currentStep - 1) * stepWidth

                    linePaint.color = activeColor // Use active color when reaching the current step
                    canvas.drawLine(startX + circleRadius, centerY, endX - circleRadius, centerY, linePaint)
                    drawCircle(canvas, currentStep)
                }
            }
            else if (i > 0 && currentStep < numSteps && !isForward) {
                val startX = paddingLeft
                // Going backward, both the line and the fill stop at currentStep - 1, so
                // setStep(3, false) fills nodes 0 to 2.
                val endX = paddingLeft + (currentStep - 1) * stepWidth

                linePaint.color = activeColor
                canvas.drawLine(startX + circleRadius, centerY, endX - circleRadius, centerY, linePaint)
                drawCircle(canvas, currentStep - 1)
            }
            else {
                // Draw default gray line between nodes
                linePaint.color = inactiveColor
                // Grey track across the whole row, from the first node to the last; the active
                // segments drawn later cover part of it.
                canvas.drawLine(paddingLeft + circleRadius, centerY, endX - circleRadius, centerY, linePaint)
                drawCircle(canvas, i)

            }
        }

    }

    /**
     * The parameter named height is the y coordinate. Both ends are pulled in by circleRadius so
     * the line stops at the circle edges.
     */
    fun drawLine(canvas: Canvas, startPoint: Float, endPoint: Float, height: Float, paint: Paint) {
        canvas.drawLine(startPoint + circleRadius, height, endPoint - circleRadius, height, paint)
    }

    // Function to draw a single circle
    fun drawCircle(canvas: Canvas, j: Int) {
        val canvasWidth = width - paddingLeft - paddingRight
        val stepWidth = canvasWidth / (numSteps - 1)
        val centerY = height / 2.5f
        val labelBaseline: Float = centerY + circleRadius + 30



        for (i in 0 until numSteps) {
            if (i <= j) {
                // Active color for circles before or at the current step
                circlePaint.color = activeColor
                textPaint.color = activeColor

                // Draw larger circle if it's the current active step
                val centerX = paddingLeft + i * stepWidth
                if (i == currentStep) {
                    canvas.drawCircle(centerX, centerY, circleRadius * scaleFactor, circlePaint) // Current step circle
                } else {
                    canvas.drawCircle(centerX, centerY, circleRadius, circlePaint) // Regular circle
                }

                // Draw the label below the active circle
                textPaint.color = activeColor
                val labelWidth = textPaint.measureText(stepLabels[i])
                // With CENTER alignment the text is centred on this x, the node centre.
                canvas.drawText(stepLabels[i], centerX, labelBaseline, textPaint)

            } else {
                // Inactive color for circles beyond the current step
                circlePaint.color = inactiveColor
                val centerX = paddingLeft + i * stepWidth
                canvas.drawCircle(centerX, centerY, circleRadius, circlePaint) // Regular circle

                // Draw label with inactive color
                textPaint.color = inactiveColor
                val labelWidth = textPaint.measureText(stepLabels[i])
                canvas.drawText(stepLabels[i], centerX, labelBaseline, textPaint)
            }
        }
    }

    /**
     * Runs from 0 to 1 during a line animation and stays at 1 once it ends; only the animated
     * forward branch reads it.
     */
    private var mAnimatedFraction = 0f
    // Function to start line animation
    fun startLineAnimation(isForward: Boolean) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { animation ->
                mAnimatedFraction = animation.animatedValue as Float
                invalidate() // Update the view
            }
        }

        animator.start()
    }

    // Function to start breathing animation
    private fun startBreathingAnimation() {
        breathAnimator?.cancel() // Cancel any existing animation
        // Plays once over breathingDuration. With repeatCount 0 the repeat mode has no effect, and
        // the value ends at 1, which returns the node to its normal radius.
        breathAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            duration = breathingDuration
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE

            addUpdateListener { animation ->
                scaleFactor = animation.animatedValue as Float
                invalidate()
            }
        }
        breathAnimator?.start() // Start animating each time we set a new step
    }

    // onDraw override to handle the drawing of circles and lines
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // All drawing is rebuilt from the current fields on every invalidate.
        animateCircleAndLine(canvas)
    }
}
