/*
 * Shrinks a view on touch down and grows it back on other touch events, with delayRef carrying the
 * wait between calls. A down event stores 150 ms, and the release path waits that long, resets it
 * to zero, then scales the view back.
 */
package com.velsator.core.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun bounceClickAnimation(
    event: MotionEvent,
    delayRef: Ref.LongRef,
    view: View
) {
    val delay = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            delay(delayRef.element)

            val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f)
            val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f)

            scaleDownX.duration = 150
            scaleDownY.duration = 150

            AnimatorSet().apply {
                play(scaleDownX).with(scaleDownY)
                start()
            }

            // the release animation waits until the press animation has finished
            delayRef.element = 150
            return
        }
        MotionEvent.ACTION_UP -> {
            delayRef.element
        }
        else -> {
            // Other actions wait 350 ms when isInside is true, and otherwise wait the stored
            // delay.
            if (event.isInside(view)) 350L else delayRef.element
        }
    }

    delay(delay)

    // Cleared so that a later down event starts its press animation without waiting.
    delayRef.element = 0

    val scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f)
    val scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f)

    scaleUpX.duration = 130
    scaleUpY.duration = 130

    AnimatorSet().apply {
        play(scaleUpX).with(scaleUpY)
        start()
    }
}
