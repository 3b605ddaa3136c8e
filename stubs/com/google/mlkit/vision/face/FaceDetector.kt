// Stand-in for FaceDetector of ML Kit face detection (not served by the registries): finds faces with the platform's android.media.FaceDetector.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.util.concurrent.Executors

class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Looks for faces off the calling thread. Each face's box is a square two eye-distances wide
     * around the point between the eyes, reaching further below the eyes than above them.
     */
    fun process(image: InputImage): Task<List<Face>> = Tasks.call(executor) {
        // The platform detector needs an RGB_565 bitmap of even width.
        var bitmap = image.bitmap
        if (bitmap.width % 2 != 0) bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width - 1, bitmap.height)
        if (bitmap.config != Bitmap.Config.RGB_565) bitmap = bitmap.copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val count = android.media.FaceDetector(bitmap.width, bitmap.height, MAX_FACES).findFaces(bitmap, found)
        found.take(count).filterNotNull().map { face ->
            val mid = PointF().also { face.getMidPoint(it) }
            val d = face.eyesDistance()
            Face(Rect((mid.x - d).toInt(), (mid.y - d * 0.75f).toInt(), (mid.x + d).toInt(), (mid.y + d * 1.25f).toInt()))
        }
    }

    override fun close() {
        executor.shutdown()
    }

    private companion object {
        const val MAX_FACES = 3
    }
}
