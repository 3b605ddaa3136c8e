/*
 * Shows a small timer window drawn over other apps through WindowManager, with the elapsed time, a
 * title and an overstay label. show inflates the layout and adds it once. update repaints the time
 * and a colour band from a seconds count. remove takes the window away so show can add it again.
 * The inner DragTouchListener shares layoutParams with show: it moves the window while the finger
 * drags, and reports a tap to onClick when it does not.
 */
package com.velsator.core.utils.timerUtils

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.intuit.sdp.R as SdpR
import com.velsator.core.R
import com.velsator.core.utils.gone
import com.velsator.core.utils.loge
import com.velsator.core.utils.show
import kotlin.math.abs

class FloatingTimerView(
    private val context: Context,
    private val isDraggable: Boolean = true,
    private val onClick: () -> Unit // Called on a tap that is not a drag
) {
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var timerView: View? = null
    private lateinit var layoutParams: WindowManager.LayoutParams
    private var outletName:String = ""
    fun show(initialTime: String = "00:00", outletName:String = "") {
        loge(outletName, "TimerService floating View showing")
        // A window already on screen is kept as is, so repeated calls neither stack windows nor
        // change the title.
        if (timerView != null) return
        this.outletName = outletName

        val inflater = LayoutInflater.from(context)
        timerView = inflater.inflate(R.layout.floating_timer_view, null)
        timerView?.findViewById<TextView>(R.id.text_timer)?.text = initialTime
        timerView?.findViewById<TextView>(R.id.text_title)?.text = "Checked in at ${outletName}"

        // From Android O (API 26) on, apps drawing over others use TYPE_APPLICATION_OVERLAY;
        // earlier releases use TYPE_SYSTEM_ALERT.
        val layoutFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            layoutFlag,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.START
        }

        // With TOP|START gravity these are pixel offsets from the top-left of the screen, and the
        // drag listener moves the window by changing them.
        layoutParams.x = 250
        layoutParams.y = 1200

        timerView?.setOnTouchListener(DragTouchListener())
        windowManager.addView(timerView, layoutParams)
    }

    fun update(totalSeconds: Long) {
        val timerText = timerView?.findViewById<TextView>(R.id.text_timer)
        val overstayText = timerView?.findViewById<TextView>(R.id.text_overstay)
        val title = timerView?.findViewById<TextView>(R.id.text_title)
        val background = timerView?.background
        title?.text = "Checked in at ${outletName}"
        val t = totalSeconds
        val h = t / 3600
        // For 3725 seconds: h = 1, m = 125 / 60 = 2, s = 5, so the text reads 01:02:05.
        val m = (t % 3600) / 60
        val s = t % 60

        // Thresholds are in seconds: from 600 up the stroke and time turn red and the overstay
        // label shows, 240 to 599 gives deep green, and anything lower gives yellow.
        val color = when {
            totalSeconds > 599L -> {
                timerText?.setTextColor(ContextCompat.getColor(context, R.color.core_red))
                overstayText?.show()
                ContextCompat.getColor(context, R.color.core_red)
            }
            totalSeconds > 239L -> {
                overstayText?.gone()
                ContextCompat.getColor(context, R.color.core_green_deep)
            }
            else -> { overstayText?.gone()
                ContextCompat.getColor(context, R.color.core_yellow)
            }
        }

        if(background is GradientDrawable) {
            // Only a GradientDrawable background gets the coloured stroke, one sdp wide, or 1 px
            // if resources is null.
            background.setStroke(context.resources?.getDimensionPixelSize(SdpR.dimen._1sdp) ?: 1, color)
        }
        timerText?.text = "%02d:%02d:%02d".format(h, m, s)
    }

    fun remove() {
        // Clearing timerView afterwards lets show add a fresh window, and a second remove does
        // nothing.
        timerView?.let { windowManager.removeView(it) }
        timerView = null
    }

    private inner class DragTouchListener : View.OnTouchListener {
        private var initialX = 0
        private var initialY = 0
        private var initialTouchX = 0f
        private var initialTouchY = 0f
        private var isDragging = false

        private val touchSlop = 10f // Tap threshold in pixels

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = layoutParams.x
                    initialY = layoutParams.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    isDragging = false
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - initialTouchX
                    val dy = event.rawY - initialTouchY

                    // Movement within 10 px on both axes stays a tap; past that, dragging starts
                    // only when isDraggable is true, so a non-draggable window still reports the
                    // tap on release.
                    if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        isDragging = isDraggable
                    }

                    if (isDragging) {
                        // Offsets are measured from the raw screen position at ACTION_DOWN, so a
                        // finger moved 40 px right puts the window at initialX + 40.
                        layoutParams.x = initialX + dx.toInt()
                        layoutParams.y = initialY + dy.toInt()
                        windowManager.updateViewLayout(timerView, layoutParams)
                    }
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    if (!isDragging) {
                        onClick()
                    }
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    return true
                }
            }
            // Other actions are not consumed.
            return false
        }
    }
}
