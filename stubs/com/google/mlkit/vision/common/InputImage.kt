// Stand-in for InputImage of ML Kit (not served by the registries): a camera frame turned upright as a grey bitmap.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image

class InputImage private constructor(val bitmap: Bitmap) {

    companion object {
        /**
         * Reads the luma (first) plane of a YUV camera frame into an RGB_565 grey bitmap and turns
         * it by rotationDegrees, the way the frame has to be turned to stand upright.
         */
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val plane = image.planes[0]
            val buffer = plane.buffer
            val width = image.width
            val height = image.height
            val pixels = IntArray(width * height)
            for (row in 0 until height) {
                for (col in 0 until width) {
                    val y = buffer.get(row * plane.rowStride + col * plane.pixelStride).toInt() and 0xFF
                    pixels[row * width + col] = (0xFF shl 24) or (y shl 16) or (y shl 8) or y
                }
            }
            val grey = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565)
            val upright = if (rotationDegrees % 360 == 0) grey else Bitmap.createBitmap(
                grey, 0, 0, width, height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, false
            )
            return InputImage(upright)
        }
    }
}
