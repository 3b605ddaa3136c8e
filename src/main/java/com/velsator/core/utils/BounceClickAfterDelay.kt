/*
 * Waits 200 ms, then calls onClick with the view if a handler was given.
 */
package com.velsator.core.utils

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun bounceClickAfterDelay(
    onClick: ((View) -> Unit)?,
    view: View
) {
    delay(200)
    onClick?.invoke(view)
}
