package com.velsator.marki

import android.graphics.Bitmap
import android.view.View
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.runQueuedWork
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.camera.processSavedPhoto
import com.velsator.dms.openFromMenu
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Marki (menu 78) for S100: a photo taken in the capture dialog is confirmed, kept and sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class MarkiJobsTest {

    @Test
    fun aConfirmedPhotoIsKeptAndItsMarkIsUploaded() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleMarki)
        lateinit var capture: CaptureDialogFragment
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<CaptureDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { capture = it } != null }

        // The camera's part: the picture CameraX saves, handed to the dialog as its capture callback does.
        val shot = File(capture.requireContext().filesDir, "img_1.jpg")
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runBlocking { processSavedPhoto(shot, capture) }
        idleUntil { capture.viewModel.photoList.value.size == 1 }
        capture.requireView().findViewById<View>(R.id.btnSave).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_submit) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        idleFor(1000)
        idleUntil { runQueuedWork(); server.count("api/v3/mark/saveMarkData") == 1 }

        val mark = server.uploaded("api/v3/mark/saveMarkData").single()
        assertTrue(mark["folder_name"].asString, mark["folder_name"].asString.contains("/marki/"))
        assertEquals(1, com.google.gson.JsonParser.parseString(mark["mark_imag"].asString).asJsonArray.size())
    }
}
