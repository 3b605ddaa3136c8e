// Stand-in for razzaghimahdi78 dotsloading (com.razzaghimahdi78.dotsloading), which no registry serves: the wavy dots view the login screen shows while it signs in.
package com.razzaghimahdi78.dotsloading.linear

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/** Three dots rising and falling one after another, animated while the view is shown. */
class LoadingWavy @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Color, dot size and the three-dot count are fixed in this stub and no XML attributes are
     * read, unlike the library's view, which lets attributes set them.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1565C0") }
    private val dot = 8 * resources.displayMetrics.density
    private var phase = 0f
    private val animator = ValueAnimator.ofFloat(0f, (2 * Math.PI).toFloat()).apply {
        duration = 900
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { phase = it.animatedValue as Float; invalidate() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize((dot * 8).toInt(), widthMeasureSpec), resolveSize((dot * 4).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until 3) {
            val x = width / 2f + (i - 1) * dot * 2.5f
            val y = height / 2f - sin(phase - i * 0.8f) * dot
            canvas.drawCircle(x, y, dot / 2, paint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && isAttachedToWindow) animator.start() else animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
