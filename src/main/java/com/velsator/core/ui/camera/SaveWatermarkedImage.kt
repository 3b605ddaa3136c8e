/*
 * Encodes a watermarked bitmap as JPEG at quality 50 into a file, running on the IO dispatcher.
 */
package com.velsator.core.ui.camera

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal suspend fun saveWatermarkedImage(imageFile: File, watermarkedBitmap: Bitmap) =
    withContext(Dispatchers.IO) {
        // Opening the stream truncates any existing file, and use closes it even if compress
        // throws.
        FileOutputStream(imageFile).use { out ->
            watermarkedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                50,
                out
            )
        }
    }
