/*
 * What a tap on the capture button starts besides the photo itself: the shutter sound, played half
 * a second after the tap when the user left it on, and the count of captures in progress that
 * isProcessing compares with the photos already saved.
 */
package com.velsator.core.ui.camera

import android.content.Context

internal suspend fun CaptureDialogFragment.trackCaptureClick() {
    waitBeforeCaptureSound()
    playCaptureSoundIfEnabled()
}

internal fun CaptureDialogFragment.recordCaptureAttempt(context: Context) {
    viewModel.processingCount++
}
