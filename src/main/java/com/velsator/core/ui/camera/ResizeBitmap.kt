/*
 * Returns the bitmap scaled with filtering to exactly the given width and height, running on the
 * IO dispatcher.
 */
package com.velsator.core.ui.camera

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resizeBitmap(bitmapTmp: Bitmap, width: Int, height: Int) =
    withContext(Dispatchers.IO) {
        Bitmap.createScaledBitmap(
            bitmapTmp,
            width,
            height,
            true
        )
    }
