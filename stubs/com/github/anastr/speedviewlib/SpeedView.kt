// Stand-in for anastr speedviewlib's SpeedView, which no registry serves: a half-circle gauge drawn with its
// speed against its maximum, the value and unit written below.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts empty, unlike the library, whose default unit is "Km/h".
     */
    private var unit = ""
    private var maxSpeed = 100f

    /** The speed shown, between 0 and the maximum. */
    var speed = 0f
        private set

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    fun setMaxSpeed(maxSpeed: Float) {
        this.maxSpeed = maxSpeed
        invalidate()
    }

    /**
     * Sets the speed at once, clamped to 0..max. The library's speedTo moves the needle there in
     * an animation.
     */
    fun speedTo(speed: Float) {
        this.speed = speed.coerceIn(0f, maxSpeed.coerceAtLeast(0f))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width.toFloat(), height * 2f) - 20f
        if (size <= 0) return
        val oval = RectF((width - size) / 2, 10f, (width + size) / 2, 10f + size)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = size / 10
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, 180f, 180f, false, paint)
        paint.color = Color.rgb(0, 150, 60)
        canvas.drawArc(oval, 180f, if (maxSpeed > 0) 180f * speed / maxSpeed else 0f, false, paint)
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK
        paint.textSize = size / 10
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("${speed.toInt()} $unit", width / 2f, 10f + size / 2, paint)
    }
}
