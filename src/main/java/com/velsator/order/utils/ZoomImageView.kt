/*
 * Shows an image that pinch-zooms, pans by dragging and refits on double tap, all by editing one
 * Matrix that is applied as the image matrix. Touch events go to a scale detector and a gesture
 * detector and then pan directly. Every move or scale ends in fixTranslation, which shifts the
 * matrix so the content stays centred or covers the view's edges. fitImageToView sets the baseline
 * size and scale that this clamp relies on.
 */
package com.velsator.order.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnTouchListener {

    private val matrixValues = FloatArray(9)
    private val matrix = Matrix()
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    private var minScale = 1f
    private var maxScale = 4f
    private var currentScale = 1f
    /**
     * Fitted content size in view pixels, multiplied by currentScale in fixTranslation to estimate
     * the displayed size.
     */
    private var origWidth = 0f
    private var origHeight = 0f
    private var viewWidth = 0
    private var viewHeight = 0

    private var lastPoint = PointF()
    private var isDragging = false

    init {
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetector(context, GestureListener())
        scaleType = ImageView.ScaleType.MATRIX
        imageMatrix = matrix
        setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Both detectors see every event first, so during a pinch ACTION_MOVE also pans by the
        // first pointer's movement.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)

        val currentPoint = PointF(event.x, event.y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastPoint.set(currentPoint)
                isDragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val dx = currentPoint.x - lastPoint.x
                    val dy = currentPoint.y - lastPoint.y
                    matrix.postTranslate(dx, dy)
                    fixTranslation()
                    lastPoint.set(currentPoint)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> isDragging = false
        }

        imageMatrix = matrix
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The fit runs only while a drawable is set and currentScale is exactly 1. fitImageToView
        // resets currentScale to 1, so later measures refit until the user zooms away from the fit.
        if (drawable != null && currentScale == 1f) {
            fitImageToView()
        }
    }

    private fun fitImageToView() {
        val drawable = requireNotNull(drawable)
        // The smaller axis ratio makes the whole image fit. Example: a 1000x500 image in a 500x500
        // view gives ratios of 0.5 and 1, so the scale is 0.5, dx is 0 and dy is 125.
        val scaleX = viewWidth.toFloat() / drawable.intrinsicWidth
        val scaleY = viewHeight.toFloat() / drawable.intrinsicHeight
        val scale = min(scaleX, scaleY)

        matrix.setScale(scale, scale)

        val dx = (viewWidth - drawable.intrinsicWidth * scale) / 2
        val dy = (viewHeight - drawable.intrinsicHeight * scale) / 2
        matrix.postTranslate(dx, dy)

        // This works out to the scaled image size: 500 - 0 = 500 wide and 500 - 250 = 250 high in
        // the example.
        origWidth = viewWidth - 2 * dx
        origHeight = viewHeight - 2 * dy
        currentScale = 1f
        imageMatrix = matrix
    }

    private fun fixTranslation() {
        matrix.getValues(matrixValues)
        val transX = matrixValues[Matrix.MTRANS_X]
        val transY = matrixValues[Matrix.MTRANS_Y]

        val fixTransX = getFixTranslation(transX, viewWidth.toFloat(), origWidth * currentScale)
        val fixTransY = getFixTranslation(transY, viewHeight.toFloat(), origHeight * currentScale)

        matrix.postTranslate(fixTransX, fixTransY)
    }

    private fun getFixTranslation(trans: Float, viewSize: Float, contentSize: Float): Float {
        // Returns the offset to add. Content no larger than the view is centred: with view 500,
        // content 300 and trans 40, the result is 250 - 150 - 40 = 60.
        return if (contentSize <= viewSize) {
            (viewSize / 2) - (contentSize / 2) - trans
        } else if (trans > 0) {
            -trans
        } else if (trans + contentSize < viewSize) {
            // Larger content may leave no gap. A left gap (trans > 0) is undone by -trans. For a
            // right gap, view 500, content 800 and trans -400 give 500 - 400 = 100.
            viewSize - (trans + contentSize)
        } else {
            0f
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var scaleFactor = detector.scaleFactor
            val origScale = currentScale
            currentScale *= scaleFactor

            // On overshoot the factor is recomputed so the matrix lands exactly on the bound: at
            // 3.5 with factor 1.5, the factor becomes 4 / 3.5 ≈ 1.14.
            if (currentScale > maxScale) {
                currentScale = maxScale
                scaleFactor = maxScale / origScale
            } else if (currentScale < minScale) {
                currentScale = minScale
                scaleFactor = minScale / origScale
            }

            matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
            fixTranslation()
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            fitImageToView()
            return true
        }
    }
}
