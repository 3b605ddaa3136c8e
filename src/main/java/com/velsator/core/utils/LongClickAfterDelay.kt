/*
 * Waits for the given duration, then performs the long click unless it was called off during the
 * wait.
 */
package com.velsator.core.utils

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.longClickAfterDelay(
    duration: Long,
    isLongClickStarted: Ref.BooleanRef,
    isLongClickDone: Ref.BooleanRef,
    onLongClick: (View) -> Unit,
    view: View
) {
    delay(duration)

    // If isLongClickStarted was cleared during the wait, or the coroutine was cancelled, nothing
    // fires.
    if (isActive && isLongClickStarted.element) {
        // Marked done before the callback runs.
        isLongClickDone.element = true
        onLongClick(view)
    }
}
