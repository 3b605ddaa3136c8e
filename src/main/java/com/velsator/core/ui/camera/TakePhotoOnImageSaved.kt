/*
 * Turns a photo file the camera has saved into its final form. The code decodes it to a bitmap and
 * scales it to 1500 pixels wide. It then either rewrites the file unwatermarked or stamps it with
 * the geocoded current address, and passes the resulting file to the fragment's view model before
 * ending processing.
 */
package com.velsator.core.ui.camera

import android.graphics.Bitmap
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.getGeoAddress
import com.velsator.core.utils.isVisible
import com.velsator.core.utils.loge
import com.velsator.core.utils.toBitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

internal suspend fun processSavedPhoto(
    photoFile: File,
    fragment: CaptureDialogFragment
) {
    // Convert to bitmap
    val bitmap = photoFile.toBitmap(
        fragment.requireContext()
    ) ?: return

    // Log bitmap preparation status
    withContext(Dispatchers.IO) {
        logBitmapPrepared(fragment, bitmap)
    }

    // Resize the bitmap
    val desiredWidth = 1500f
    // A 3000x4000 bitmap gives 0.5, so 1500x2000; narrower images are scaled up, keeping the
    // aspect ratio.
    val scaleFactor = desiredWidth / bitmap.width
    val resizedBitmap = withContext(Dispatchers.IO) {
        resizeBitmap(
            bitmap,
            (bitmap.width * scaleFactor).toInt(),
            (bitmap.height * scaleFactor).toInt()
        )
    }

    // Proceed with watermark logic if required
    if (!fragment.isWaterMarkAllowed) {
        // Save as is without watermark
        withContext(Dispatchers.IO) {
            saveResizedPhoto(photoFile, resizedBitmap)
        }
        fragment.viewModel.addPhoto(photoFile)
        fragment.addPhotoThumbnail(resizedBitmap)
    } else {
        // Attempt to get location and add watermark; without a location no photo is added
        yield()
        // With no location, no photo reaches the view model, yet the end-of-processing check below
        // still runs.
        val location = getCurrentLocationSuspend(fragment.context)
        if (location != null) {
            val (latitude, longitude) = location

            val address = getGeoAddress(fragment.context, latitude, longitude)

            // Add watermark and save
            val file = fragment.addWatermark(
                photoFile,
                resizedBitmap,
                address.toString()
            )

            fragment.viewModel.addPhoto(file)
            fragment.addPhotoThumbnail(resizedBitmap)
        }
    }

    // End processing if not in face detection mode and the loading layout is visible
    if (!fragment.isFaceDetectionMode) {
        // Outside face detection, processing ends only while loading shows and the view model is
        // idle.
        if (fragment.binding.loadingLayout.isVisible && !fragment.viewModel.isProcessing()) {
            fragment.onProcessingEnd()
        }
    } else {
        // If in face detection mode, end processing immediately
        fragment.onProcessingEnd()
    }
}

private fun logBitmapPrepared(fragment: CaptureDialogFragment, bitmap: Bitmap) {
    loge("${bitmap.width}x${bitmap.height}", "${fragment.javaClass.simpleName} bitmap prepared")
}
