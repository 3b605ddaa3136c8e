/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.velsator.core.ui.camera

import kotlinx.coroutines.delay

internal suspend fun waitBeforeCaptureSound() {
    delay(500)
}
