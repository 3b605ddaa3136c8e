/*
 * View animations used across the modules: fades that show or hide a view, a toggle between them,
 * a slide up, animated progress bars, a springy interpolator and a RecyclerView item animator that
 * fades new rows in.
 */
package com.velsator.core.utils.animation

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.BaseProgressIndicator
import kotlin.math.cos
import kotlin.math.exp

private const val FADE_DURATION = 250L

/** Makes the view visible and fades it in from transparent. */
fun View.showWithFadeInAnimation() {
    animate().cancel()
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_DURATION).setListener(null).start()
}

/** Fades the view out, then removes it from the layout. */
fun View.hideWithFadeOutAnimation() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        visibility = View.GONE
        return
    }
    animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

@JvmName("hideWithFadeOutAnimationOf")
fun hideWithFadeOutAnimation(view: View) = view.hideWithFadeOutAnimation()

/** Fades a visible view out and a hidden one in. */
fun View.showOrHideWithAnimation() {
    if (visibility == View.VISIBLE) hideWithFadeOutAnimation() else showWithFadeInAnimation()
}

/** Toggles the view with a fade and tells [onChanged] whether it is now visible. */
fun View.animateVisibility(onChanged: (Boolean) -> Unit = {}) {
    val willShow = visibility != View.VISIBLE
    if (willShow) animateVisible() else animateInvisible()
    onChanged(willShow)
}

fun View.animateVisible() = showWithFadeInAnimation()

fun View.animateInvisible() = hideWithFadeOutAnimation()

/** Slides the view up into place from [distance] dp below. */
fun View.animateUp(distance: Int) {
    translationY = distance * resources.displayMetrics.density
    animate().translationY(0f).setDuration(FADE_DURATION).start()
}

/** Moves the indicator to [progress] with its own animation. */
fun BaseProgressIndicator<*>.setAnimateProgress(progress: Int) {
    setProgressCompat(progress, true)
}

/**
 * A damped spring: the value overshoots 1 and settles, swinging [frequency] times with the swing
 * shrinking by [amplitude].
 */
class BounceInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}

/** Fades added rows in instead of popping them in. */
class FadeInItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.alpha = 0f
        ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 0f, 1f).apply {
            duration = addDuration
            start()
        }
        dispatchAddFinished(holder)
        return true
    }
}
