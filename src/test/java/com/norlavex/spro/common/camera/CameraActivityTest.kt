/*
 * Starts CameraActivity with a camera id and a folder name, and checks that it asks for an image
 * capture. The test hands back a 4×4 bitmap under "data" with RESULT_OK. The activity must then
 * finish with RESULT_OK, an imageName pointing to an existing file in a directory named
 * site_image, and the same camera id.
 */
package com.norlavex.spro.common.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    @Test
    fun capturedPhotoIsSavedUnderFolderAndReturned() {
        val start = Intent().putExtra("camera_id", 1).putExtra("folderName", "site_image")
        val activity = Robolectric.buildActivity(CameraActivity::class.java, start).setup().get()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)

        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The result goes back under the capture's own intent, as if the camera app had returned
        // it.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        val image = File(result.getStringExtra("imageName")!!)
        assertTrue(image.isFile)
        assertEquals("site_image", image.parentFile!!.name)
        // The default of 0 makes a missing extra fail rather than pass.
        assertEquals(1, result.getIntExtra("camera_id", 0))
    }
}
