/*
 * Draws a translucent guide circle over a camera preview and, when a face rectangle is supplied,
 * outlines the face with a dot at its center and a line to the circle's center. Colors come from
 * XML attributes through setters that update the paints. setCircleProperties places the circle,
 * updateFacePosition maps a face box from analysis-image coordinates into this view, and
 * resetPosition hides it again. Each of these calls invalidates the view so onDraw repaints.
 */
package com.velsator.core.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.velsator.core.R

class FaceGuideOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 圓圈位置和大小
    private var circleCenterX: Float = 0f
    private var circleCenterY: Float = 0f
    private var circleRadius: Float = 0f

    // 可自定義顏色
    var circleColor: Int = Color.GREEN
        set(value) {
            field = value
            // The fill keeps the chosen RGB at alpha 80 of 255, roughly a third opaque, while the
            // border uses the color unchanged.
            circleFillPaint.color = Color.argb(80, Color.red(value), Color.green(value), Color.blue(value))
            circleBorderPaint.color = value
            invalidate()
        }

    var faceBoxColor: Int = Color.YELLOW
        set(value) {
            field = value
            faceBoxPaint.color = value
            invalidate()
        }

    // 繪圖畫筆
    private val circleFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(80, 0, 255, 0) // 半透明綠色
        style = Paint.Style.FILL
    }

    private val circleBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    private val faceBoxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private val facePositionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        style = Paint.Style.FILL
    }

    // 臉部位置
    private var faceRect: Rect? = null

    /**
     * Runs after the paint fields above are initialized, which the color setters called here rely
     * on.
     */
    init {
        // 讀取XML自定義屬性
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FaceGuideOverlay,
            0, 0
        ).apply {
            try {
                circleColor = getColor(R.styleable.FaceGuideOverlay_circleColor, Color.GREEN)
                faceBoxColor = getColor(R.styleable.FaceGuideOverlay_faceBoxColor, Color.YELLOW)
            } finally {
                // recycle sits in finally so the TypedArray is returned even if reading a color
                // throws.
                recycle()
            }
        }
    }

    fun setCircleProperties(centerX: Float, centerY: Float, radius: Float) {
        this.circleCenterX = centerX
        this.circleCenterY = centerY
        this.circleRadius = radius
        invalidate()
    }


    //* @param faceBox 臉部位置
    //* @param imageWidth 分析的圖片寬度
    //* @param imageHeight 分析的圖片高度
    //* @param previewView 相機預覽的 PreviewView
    fun updateFacePosition(faceBox: Rect, imageWidth: Int, imageHeight: Int, previewView: View) {
        // 圖片尺寸和顯示尺寸的比例
        val scaleX = width.toFloat() / imageWidth
        // With a 1080-pixel-wide view and a 480-pixel-wide image, scaleX is 2.25, so a face left
        // edge of 100 lands at 225 before the offset is added.
        val scaleY = height.toFloat() / imageHeight

        // 計算相對於PreviewView的偏移量
        val offsetX = (previewView.width - width) / 2f
        // Centers this view within previewView: a 1200-wide preview around a 1080-wide overlay
        // adds 60 to every x.
        val offsetY = (previewView.height - height) / 2f

        // 轉換臉部位置到當前View中的位置
        faceRect = Rect(
            (faceBox.left * scaleX + offsetX).toInt(),
            (faceBox.top * scaleY + offsetY).toInt(),
            (faceBox.right * scaleX + offsetX).toInt(),
            (faceBox.bottom * scaleY + offsetY).toInt()
        )

        invalidate()
    }

    // 重置臉部位置
    fun resetPosition() {
        faceRect = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 繪製半透明圓
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circleFillPaint)
        // The border is drawn after the fill so it sits on top, and with the initial radius of 0
        // no circle shows until setCircleProperties is called.
        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, circleBorderPaint)

        // 如果有檢測到臉部位置
        faceRect?.let { rect ->
            //繪製臉部框
            canvas.drawRect(rect, faceBoxPaint)

            // 繪製臉部中心點和與圓心的連接線
            val faceCenterX = rect.exactCenterX()
            val faceCenterY = rect.exactCenterY()

            canvas.drawCircle(faceCenterX, faceCenterY, 10f, facePositionPaint)
            // The connecting line reuses faceBoxPaint, so it shares the box color and the 4-pixel
            // stroke.
            canvas.drawLine(faceCenterX, faceCenterY, circleCenterX, circleCenterY, faceBoxPaint)
        }
    }

    companion object
}
