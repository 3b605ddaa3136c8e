/*
 * Adds a 64 by 64 thumbnail of a bitmap to the view model, scaling it on the IO dispatcher.
 */
package com.velsator.core.ui.camera

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CaptureDialogFragment.addPhotoThumbnail(bitmapTmp: Bitmap) =
    withContext(Dispatchers.IO) {
        // Both sides are fixed at 64, so a 128 by 64 source comes out squashed.
        viewModel.addPhotoThumb(
            Bitmap.createScaledBitmap(
                bitmapTmp,
                64,
                64,
                true
            )
        )
    }
