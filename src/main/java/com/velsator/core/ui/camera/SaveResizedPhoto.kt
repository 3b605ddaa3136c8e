/*
 * Encodes a resized bitmap as JPEG at quality 50 into the photo file, running on the IO
 * dispatcher.
 */
package com.velsator.core.ui.camera

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

internal suspend fun saveResizedPhoto(photoFile: File, bitmapResized: Bitmap) =
    withContext(Dispatchers.IO) {
        // The Boolean from compress passes out through use and withContext as the function's
        // result.
        FileOutputStream(photoFile).use { out ->
            bitmapResized.compress(
                Bitmap.CompressFormat.JPEG,
                50,
                out
            )
        }
    }
