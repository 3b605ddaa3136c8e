/*
 * Drives the dealer management module through its real screens under Robolectric, backed by
 * Backend.forApp(). The tests read that backend's request counts, uploaded bodies and md_dealer
 * rows. Each test opens the module through openFromMenu, waits with idleUntil for the dealer list
 * to hold its two rows, and acts only through view clicks and text entry. Photo steps write a JPEG
 * into filesDir and give it to processSavedPhoto with the open CaptureDialogFragment, then save
 * the dialog. Because every step is asynchronous, each action is followed by an idleUntil on the
 * state the next step needs.
 */
package com.velsator.manage_dealer

import android.graphics.Bitmap
import android.widget.EditText
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.camera.processSavedPhoto
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.manage_dealer.presentation.views.ManageDealerFragment
import com.velsator.manage_dealer.presentation.views.ModifyDealerFragment
import com.velsator.manage_dealer.presentation.views.SurveyQuestionDialogFragment
import com.velsator.manage_dealer.presentation.views.SurveyTopicsDialogFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Dealer management (menu 77) for S100: the staff's dealers listed from the server, one edited with a new shop photo and saved back, one's cooler survey answered, one's removal requested. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ManageDealerJobsTest {
    @After
    fun answersLand() = letAnswersLand()

    @Test
    fun aListedDealerIsEditedAndSaved() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleManageDealer)
        val list = (host.current() as ManageDealerFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Clicks made before both dealers are bound would reach an empty list.
        idleUntil { list.adapter?.itemCount == 2 }
        // A RecyclerView that has not been measured and laid out creates no view holders. Without
        // this, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btnEdit).performClick()
        idleUntil { (host.current() as? ModifyDealerFragment)?.view != null }

        val form = host.current()!!.requireView()
        val name = form.findViewById<EditText>(R.id.outletName)
        // The form is filled asynchronously with the dealer's saved name. Waiting for it keeps
        // that fill from overwriting the new text.
        idleUntil { name.text.toString() == "Rahman Traders" }
        name.setText("Rahman Traders & Sons")
        // A dealer is saved with a new shop photo: the camera's picture, handed to the capture dialog as CameraX does.
        form.findViewById<android.view.View>(R.id.btnCaptureImage).performClick()
        lateinit var capture: CaptureDialogFragment
        // The capture dialog is a child of the current screen's fragment manager. The wait also
        // requires its view, because requireContext and requireView are used next.
        idleUntil { host.current()!!.childFragmentManager.fragments.filterIsInstance<CaptureDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { capture = it } != null }
        val shot = File(capture.requireContext().filesDir, "shop_1.jpg")
        // A blank 300 by 400 image saved as a JPEG at quality 90 stands in for the camera's file.
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runBlocking { processSavedPhoto(shot, capture) }
        // The photo counts as taken only once it shows up in the dialog's photo list.
        idleUntil { capture.viewModel.photoList.value.size == 1 }
        capture.requireView().findViewById<android.view.View>(R.id.btnSave).performClick()
        // A null view means the dialog has been dismissed after saving.
        idleUntil { capture.view == null }
        form.findViewById<android.view.View>(R.id.btnCreateOrUpdate).performClick()
        idleUntil { server.count("api/v3/dealer/updateDealerInfo") == 1 }
        // Half a second more of idling passes before the stored table and upload are read.
        idleFor(500)

        assertEquals("Rahman Traders & Sons", server.table("md_dealer").single { it["Dealer_Id"].asInt == 301 }["Dealer_Name"].asString)
        val saved = server.uploaded("api/v3/dealer/updateDealerInfo").single()
        assertEquals("D301", saved["dealer_code"].asString)
        // The message argument prints the actual path if the check fails.
        assertTrue(saved["DealerImage"].asString, saved["DealerImage"].asString.endsWith("/shop_1.jpg"))
    }

    /** Opens the first dealer's survey topics and the survey of the topic in row [topic]; gives the survey's view. */
    private fun openSurvey(host: NavHostFragment, topic: Int): android.view.View {
        val list = (host.current() as ManageDealerFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount == 2 }
        // Row 0 is the dealer whose id the survey later sends as site_id 301.
        list.row(0).findViewById<android.view.View>(R.id.btnSurvey).performClick()
        lateinit var topics: RecyclerView
        idleUntil {
            // The topics dialog is found through the host's own child fragment manager. Its list
            // must show both topics before a row can be clicked.
            host.childFragmentManager.fragments.filterIsInstance<SurveyTopicsDialogFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.rvNoteTypes)?.takeIf { it.adapter?.itemCount == 2 }?.also { topics = it } != null
        }
        topics.row(topic).findViewById<android.view.View>(R.id.materialCardView).performClick()
        lateinit var survey: android.view.View
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<SurveyQuestionDialogFragment>().firstOrNull()?.view?.also { survey = it } != null }
        // Half a second of idling passes before the survey view is returned, because callers read
        // its questions list straight away.
        idleFor(500)
        return survey
    }

    /**
     * Lays the list out at 1080 by 1920 first, so a row inside that area has a view holder. A row
     * outside it makes the !! fail.
     */
    private fun RecyclerView.row(position: Int): android.view.View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aDealersCoolerSurveyIsAnsweredAndSent() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleManageDealer)
        val survey = openSurvey(host, 1) // Cooler check
        // Chooses the first option of the first question, which line_data is later expected to
        // carry as "yes".
        survey.findViewById<RecyclerView>(R.id.questionsRecyclerView).row(0).findViewById<RadioGroup>(R.id.radioGroup).getChildAt(0).performClick()
        mapOf(R.id.outletName to "Rahman Traders", R.id.ownerName to "Mizanur Rahman", R.id.addressLine to "Mirpur 1, Dhaka 1216", R.id.pnNo to "01911000301")
            .forEach { (field, text) -> survey.findViewById<EditText>(field).setText(text) }
        // The shop's photo: the camera's picture, handed to the capture dialog as CameraX does.
        val surveyDialog = host.childFragmentManager.fragments.filterIsInstance<SurveyQuestionDialogFragment>().single()
        survey.findViewById<android.view.View>(R.id.btnCaptureImage).performClick()
        lateinit var capture: CaptureDialogFragment
        idleUntil { surveyDialog.childFragmentManager.fragments.filterIsInstance<CaptureDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { capture = it } != null }
        val shot = File(capture.requireContext().filesDir, "cooler_1.jpg")
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runBlocking { processSavedPhoto(shot, capture) }
        idleUntil { capture.viewModel.photoList.value.size == 1 }
        capture.requireView().findViewById<android.view.View>(R.id.btnSave).performClick()
        idleUntil { capture.view == null }
        survey.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        idleUntil { server.count("api/v3/outlet/save_survey") == 1 }

        val sent = server.uploaded("api/v3/outlet/save_survey").single()
        // Expects the first dealer's id as site_id, the chosen topic's id as serv_id, and the
        // owner name typed above.
        assertEquals(listOf("301", "2", "Mizanur Rahman"), listOf(sent["site_id"].asString, sent["serv_id"].asString, sent["owner_name"].asString))
        assertTrue(sent["line_data"].asString, sent["line_data"].asString.contains("yes"))
        assertTrue(sent["images"].asString, sent["images"].asString.contains("cooler_1.jpg"))
    }

    @Test
    fun anUntickedOptionIsNoLongerAnAnswer() {
        Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleManageDealer)
        val survey = openSurvey(host, 0) // Shelf visibility
        val boxes = survey.findViewById<RecyclerView>(R.id.questionsRecyclerView).row(1).findViewById<android.widget.LinearLayout>(R.id.checkboxGroup)
        // Ticking and then unticking Juice must leave only Chips chosen.
        listOf(0, 1, 0).forEach { boxes.getChildAt(it).performClick() } // Juice, Chips, then Juice unticked

        // The answers are read from the ManageDealerFragment's view model, not from the dialog.
        assertEquals(listOf("chips"), (host.current() as ManageDealerFragment).viewModel.selectedAnswers.value!!.map { it.responseValue })
    }

    @Test
    fun aDealersRemovalIsRequested() {
        val server = Backend.forApp()
        val host = openFromMenu(R.id.action_navMain_to_moduleManageDealer)
        val list = (host.current() as ManageDealerFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount == 2 }
        list.row(1).findViewById<android.view.View>(R.id.btnDelete).performClick() // Bismillah Enterprise, D302
        // The delete only goes ahead after the positive button on the latest dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnPositive).performClick()

        idleUntil { server.table("md_dealer").single { it["Dealer_Code"].asString == "D302" }["Status"].asString == "Delete requested" }
        // The other dealer keeps its Active status, so the request changed only the chosen row.
        assertEquals("Active", server.table("md_dealer").single { it["Dealer_Code"].asString == "D301" }["Status"].asString)
    }
}
