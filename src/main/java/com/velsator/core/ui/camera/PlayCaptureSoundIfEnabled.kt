/*
 * Plays the capture sound only when the view model's camera sound setting is true, and releases
 * the player once playback completes.
 */
package com.velsator.core.ui.camera

import android.media.MediaPlayer
import com.velsator.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CaptureDialogFragment.playCaptureSoundIfEnabled() = withContext(Dispatchers.IO) {
    if (viewModel.getCameraSoundSetting()) {
        val playSound = MediaPlayer.create(requireContext(), R.raw.capture)
        // MediaPlayer.create returns null on failure, and then nothing plays.
        playSound?.let {
            it.start()
            it.setOnCompletionListener { mediaPlayer ->
                mediaPlayer.release()
            }
        }
    }
}
