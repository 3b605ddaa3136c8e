package com.velsator.marki

import android.graphics.Bitmap
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.runQueuedWork
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.camera.processSavedPhoto
import com.velsator.dms.openFromMenu
import com.velsator.marki.presentation.MarkiEntryFragment
import java.io.File
import java.util.concurrent.CountDownLatch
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

    /** Opens Marki, takes one photo named [name] and saves it in the capture dialog, which then asks to confirm it. */
    private fun takeOnePhoto(name: String = "img_1.jpg"): NavHostFragment {
        val host = openFromMenu(R.id.action_navMain_to_moduleMarki)
        lateinit var capture: CaptureDialogFragment
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<CaptureDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { capture = it } != null }

        // The camera's part: the picture CameraX saves, handed to the dialog as its capture callback does.
        val shot = File(capture.requireContext().filesDir, name)
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runBlocking { processSavedPhoto(shot, capture) }
        idleUntil { capture.viewModel.photoList.value.size == 1 }
        capture.requireView().findViewById<View>(R.id.btnSave).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_submit) != null }
        return host
    }

    @Test
    fun aConfirmedPhotoIsKeptAndItsMarkIsUploaded() {
        val server = Backend.forApp()
        takeOnePhoto()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        idleFor(1000)
        idleUntil { runQueuedWork(); server.count("api/v3/mark/saveMarkData") == 1 }

        val mark = server.uploaded("api/v3/mark/saveMarkData").single()
        assertTrue(mark["folder_name"].asString, mark["folder_name"].asString.contains("/marki/"))
        assertEquals(1, com.google.gson.JsonParser.parseString(mark["mark_imag"].asString).asJsonArray.size())
    }

    @Test
    fun aPhotoConfirmedWhileTheDatabaseIsBusyIsStillKeptOnceTheScreenHasClosed() {
        val server = Backend.forApp()
        val host = takeOnePhoto("img_2.jpg")
        // Another write holds the database's transaction thread while the user confirms and the screen closes.
        val busy = CountDownLatch(1)
        AppDatabase.getDatabase(host.requireContext()).transactionExecutor.execute { busy.await() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_submit).performClick()
        idleUntil { host.childFragmentManager.fragments.none { it is MarkiEntryFragment } }
        busy.countDown()

        idleUntil { runQueuedWork(); server.uploaded("api/v3/mark/saveMarkData").any { it["mark_imag"].asString.contains("img_2.jpg") } }
    }
}
