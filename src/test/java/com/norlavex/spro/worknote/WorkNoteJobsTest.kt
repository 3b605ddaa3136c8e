package com.norlavex.spro.worknote

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.locationEntry.LocationReportDetailsActivity
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.norlavex.spro.turnPhone
import com.norlavex.spro.worknote.dialog.AssignUserDialog
import com.norlavex.spro.worknote.dialog.SelectOutletDialog
import com.norlavex.spro.worknote.dialog.WorkNoteAttachmentDialog
import com.norlavex.spro.worknote.view.new_.WorkNoteNavActivity
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.work_note.R as WR
import com.velsator.core.navigation.CoreNavGraph
import com.velsator.core.navigation.Screens
import com.velsator.core.navigation.model.WorkNoteNavData
import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.utils.stopWatch.StopwatchViewModel
import com.velsator.core.utils.toDateServer
import com.velsator.order.R as OR
import com.velsator.search.R as SR
import com.velsator.search.openFirstOutlet
import com.velsator.order.presentation.viewmodels.OrderViewModel
import com.velsator.work_note.view.AssetTrackingFragment
import com.velsator.work_note.view.DistributorSolutionFragment
import com.velsator.work_note.view.MachineVisitFragment
import com.velsator.work_note.view.NoteDetailsFragment
import com.velsator.work_note.view.SurveyIndiaFragment
import com.velsator.work_note.view.WorkNoteAddDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Main menu 31 and 66 (Work Note New) with S100 against the stand-in server: a work note saved and uploaded, the note types, counts and reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WorkNoteJobsTest {
    @After
    fun answersLand() = letAnswersLand()

    private val context get() = RuntimeEnvironment.getApplication()

    /** The add-note form's activity, which a test turns with the phone. */
    private lateinit var form: ActivityController<WorkNoteNavActivity>

    /** The add-note form, opened as the phone book's Work Note opens it, once the note types have come. */
    private fun noteForm(): WorkNoteNavActivity {
        assertNull(signIn("S100", "river42"))
        FetchAllData.start(context) {}
        idleUntil { OrderDao(context).noteTypes.size == 2 }

        // the device's position, as the location service reports it
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        form = Robolectric.buildActivity(WorkNoteNavActivity::class.java, Intent(context, WorkNoteNavActivity::class.java).putExtra("to", "add_note"))
        val screen = form.setup().get()
        idleFor(500)
        return screen
    }

    /** The form's note rows, laid out, with their note text fields. */
    private fun WorkNoteNavActivity.noteFields(): List<EditText> {
        val notes = findViewById<RecyclerView>(R.id.rvWorkTasks)
        notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
        return (0 until notes.adapter!!.itemCount).map { notes.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.etNote) }
    }

    @Test
    fun aNewNoteIsSavedUnderTheFirstVisitTypeAndUploaded() {
        val server = Backend.forApp()
        val screen = noteForm()
        screen.noteFields()[0].setText("Karim Store asks for a bigger soap order")
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/note/saveNote_sp") == 1 }
        val note = server.uploaded("api/v3/note/saveNote_sp")[0]
        assertEquals("Karim Store asks for a bigger soap order", note["note"].asString)
        assertEquals("1", note["note_type_id"].asString)
        assertEquals("101", note["aemp_id"].asString)
        assertEquals("23.8069", note["lat"].asString)
    }

    /** Two notes saved with one tap reach the server as two notes, each under the visit type's first sub-type (Shelf check). */
    @Test
    fun twoNotesSavedTogetherGoUpAsTwoNotesOfTheFirstSubType() {
        val server = Backend.forApp()
        val screen = noteForm()
        screen.findViewById<View>(R.id.btnAddTask).performClick()
        idleFor(200)
        screen.noteFields().zip(listOf("Karim Store asks for a bigger soap order", "Shapla Traders wants a second rack")).forEach { (field, text) -> field.setText(text) }
        screen.findViewById<View>(R.id.btnSave).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/note/saveNote_sp") == 2 }
        val notes = server.uploaded("api/v3/note/saveNote_sp")
        assertEquals(2, notes.map { it["note_id"].asString }.toSet().size)
        assertEquals(listOf("11", "11"), notes.map { it["sntp_id"].asString })
    }

    /** [button] of the form's first note row. */
    private fun WorkNoteNavActivity.firstNotes(button: Int): View {
        val notes = findViewById<RecyclerView>(R.id.rvWorkTasks)
        notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
        return notes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(button)
    }

    /** Taps [view] of the form, then turns the phone; the form's fragments as they come back. */
    private fun turnedAfterTapping(view: View): List<Fragment> {
        view.performClick()
        idleFor(300)
        return turnPhone(form).supportFragmentManager.fragments
    }

    /** The phone turned while a note's photo dialog is open: the form comes back with the dialog. */
    @Test
    fun aNotesPhotoDialogStaysOpenWhenThePhoneTurns() {
        Backend.forApp()
        assertTrue(turnedAfterTapping(noteForm().firstNotes(R.id.btnCamera)).any { it is WorkNoteAttachmentDialog })
    }

    /** The phone turned while a note's assign dialog is open: the form comes back with the dialog. */
    @Test
    fun aNotesAssignDialogStaysOpenWhenThePhoneTurns() {
        Backend.forApp()
        assertTrue(turnedAfterTapping(noteForm().firstNotes(R.id.btnAssign)).any { it is AssignUserDialog })
    }

    /** The form's outlet search opens the outlet picker. */
    @Test
    fun theFormsOutletSearchOpensTheOutletPicker() {
        Backend.forApp()
        val screen = noteForm()
        screen.findViewById<View>(R.id.ivSearchOutlet).performClick()
        idleFor(300)
        assertTrue(screen.supportFragmentManager.fragments.any { it is SelectOutletDialog })
    }

    /** Menu 66 opened as the main menu opens it, once the note types and the counts have come. */
    private fun workNoteNew() = openFromMenu(R.id.action_navMain_to_moduleWorkNote).also { host ->
        idleUntil { host.current()?.view?.findViewById<TextView>(WR.id.tvSent)?.text?.toString() == "2" }
    }

    @Test
    fun workNoteNewShowsTheNoteTypesAndTheNotesSentReceivedAndUnsolved() {
        Backend.forApp()
        val home = workNoteNew().current()!!.requireView()
        assertEquals(listOf("1", "1"), listOf(WR.id.tvReceived, WR.id.tvUnsolved).map { home.findViewById<TextView>(it).text.toString() })
        val types = home.findViewById<RecyclerView>(WR.id.rvNoteTypes)
        // the seed's four standard note types
        idleUntil { types.adapter?.itemCount == 4 }
    }

    /** Menu 66's report of the notes S100 assigned, listed. */
    private fun notesIAssigned(): Pair<NavHostFragment, RecyclerView> {
        val host = workNoteNew()
        host.current()!!.requireView().findViewById<View>(WR.id.cardSent).performClick()
        idleUntil { host.current()?.view?.findViewById<RecyclerView>(WR.id.rvNoteReport) != null }
        val report = host.current()!!.requireView()
        // the report's tabs choose the list once laid out
        report.measure(0, 0); report.layout(0, 0, 1080, 1920)
        val notes = report.findViewById<RecyclerView>(WR.id.rvNoteReport)
        // S100 assigned two of the seed's four notes
        idleUntil { notes.adapter?.itemCount == 2 }
        return host to notes
    }

    @Test
    fun workNoteNewSentCardListsTheNotesIAssigned() {
        Backend.forApp()
        notesIAssigned()
    }

    @Test
    fun workNoteNewSendsACommentOnAnAssignedNote() {
        val server = Backend.forApp()
        val (host, notes) = notesIAssigned()
        notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
        // the first is a distributor visit, which opens its solution; the second a market visit note
        notes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { (host.current() as? NoteDetailsFragment)?.view != null }
        val details = host.current()!!.requireView()
        details.findViewById<EditText>(WR.id.etNoteComment).setText("Repair team visits tomorrow")
        details.findViewById<View>(WR.id.btnSubmitComment).performClick()
        idleUntil { server.count("api/v1/note/comment") == 1 }
        val comment = server.uploaded("api/v1/note/comment")[0]
        assertEquals("Repair team visits tomorrow", comment["comment"].asString)
        assertEquals(9004, comment["note_id"].asInt)
    }

    /** Work Note New's form for the first note type (Market Visit), opened by a tap on its card. */
    private fun marketVisitForm(): WorkNoteAddDialogFragment {
        val host = workNoteNew()
        val types = host.current()!!.requireView().findViewById<RecyclerView>(WR.id.rvNoteTypes)
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(WR.id.materialCardView).performClick()
        idleUntil { (host.current() as? WorkNoteAddDialogFragment)?.view != null }
        return host.current() as WorkNoteAddDialogFragment
    }

    @Test
    fun workNoteNewSavesANoteOfTheChosenTypeAndUploadsIt() {
        val server = Backend.forApp()
        val form = marketVisitForm().requireView()
        form.findViewById<EditText>(WR.id.etCommonNote).setText("Display rack at Karim Store needs repair")
        form.findViewById<View>(WR.id.btnSubmit).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/standard_saveNote") == 1 }
        val note = server.uploaded("api/v3/standard_saveNote")[0]
        assertEquals(listOf("Display rack at Karim Store needs repair", "101"), listOf(note["note"].asString, note["aemp_id"].asString))
    }

    /** Of two ticked options of a Checkbox question, the one left ticked stays an answer. */
    @Test
    fun anUntickedOptionLeavesTheOtherTickedOneAnAnswer() {
        Backend.forApp()
        val form = marketVisitForm()
        val questions = form.requireView().findViewById<RecyclerView>(WR.id.questionsRecyclerView)
        questions.measure(0, 0); questions.layout(0, 0, 1080, 1920)
        val boxes = questions.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<LinearLayout>(WR.id.checkboxGroup)
        listOf(0, 1, 0).forEach { boxes.getChildAt(it).performClick(); idleFor(100) } // Soap, Oil, then Soap unticked
        assertEquals(listOf("Oil"), form.viewModel.selectedAnswers.value!!.map { it.answerName })
    }

    /** A note sent from Work Note New's own form with no outlet or distributor picked goes up with empty codes. */
    @Test
    fun workNoteNewSendsANoteWithoutOutletOrDistributorWithEmptyCodes() {
        val server = Backend.forApp()
        val home = workNoteNew().current()!!.requireView()
        home.findViewById<EditText>(WR.id.etCommonNote).setText("Market is slow this week")
        home.findViewById<View>(WR.id.btnSubmit).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/standard_saveNote") == 1 }
        val note = server.uploaded("api/v3/standard_saveNote")[0]
        assertEquals(listOf("Market is slow this week", "", ""), listOf("note", "site_code", "depo_code").map { note[it].asString })
    }

    @Test
    fun workNoteNewOpensADistributorVisitWithItsReport() {
        Backend.forApp()
        val (host, notes) = notesIAssigned()
        notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
        notes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { (host.current() as? DistributorSolutionFragment)?.view?.findViewById<TextView>(WR.id.tvDistributor)?.text?.toString() == "D301 - Rahman Traders" }
        assertEquals("2025-06-01", host.current()!!.requireView().findViewById<TextView>(WR.id.distCheckInDateTime3).text.toString())
    }

    @Test
    fun anOutletsAssetsAreCheckedAndTheAnswersReachTheServer() {
        val server = Backend.forApp()
        val host = workNoteNew()
        // as the asset item of the order screen's outlet menu opens it
        with(CoreNavGraph) {
            with(host.current()!!) {
                Screens.WorkNote.AssetTracking.navigateFromLibraryModule(
                    WorkNoteNavData(outletId = 2001, outletCode = "BD02001", outletName = "Rahman Store", navigatedFrom = "Order")
                )
            }
        }
        idleUntil { ((host.current() as? AssetTrackingFragment)?.view?.findViewById<RecyclerView>(WR.id.rvAssetQuestion)?.adapter?.itemCount ?: 0) > 0 }
        host.current()!!.requireView().findViewById<View>(WR.id.btnSubmit).performClick()
        idleUntil { server.count("api/v2/standard_asset_monitoring_save") == 1 }
        val check = server.uploaded("api/v2/standard_asset_monitoring_save")[0]
        assertEquals(listOf("2001", "BD02001", "101"), listOf("site_id", "site_code", "emp_id").map { check[it].asString })
    }

    /** WN-7: the Factory Floor Visit type scans a machine's QR code; the visit note written for that machine reaches the server. */
    @Test
    fun aScannedMachinesVisitNoteReachesTheServer() {
        val server = Backend.forApp()
        val host = workNoteNew()
        val types = host.current()!!.requireView().findViewById<RecyclerView>(WR.id.rvNoteTypes)
        idleUntil { types.adapter?.itemCount == 4 }
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(WR.id.materialCardView).performClick()
        idleFor(500)
        // the scanner's answer, as QrCodeActivity hands it back
        val screen = shadowOf(host.requireActivity())
        screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("com.blikoon.qrcodescanner.got_qr_scan_relult", "QR-703"))
        idleUntil { (host.current() as? MachineVisitFragment)?.view != null }
        val visit = host.current()!!.requireView()
        assertEquals("Labeler L-1", visit.findViewById<TextView>(WR.id.machine_name).text.toString())
        visit.findViewById<EditText>(WR.id.etCommonNote).setText("Labeler jams above 200 bottles a minute")
        visit.findViewById<View>(WR.id.btnSubmit).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/standard_saveNote") == 1 }
        val note = server.uploaded("api/v3/standard_saveNote")[0]
        assertEquals(listOf("Labeler jams above 200 bottles a minute", "16", "101"), listOf("note", "note_type_id", "aemp_id").map { note[it].asString })
        // the queued note carries the machine it was written for
        assertEquals(listOf("QR-703", "703"), listOf("qr_code", "machine_id").map { note[it]?.asString })
        // the line data carries the machine's question and its first option
        val line = JsonParser.parseString(note["line_data"].asString).asJsonArray[0].asJsonObject
        assertEquals(listOf(41, 411), listOf(line["note_topic_id"].asInt, line["note_questions_id"].asInt))
    }

    /** WN-8: at a checked-in outlet the survey tile opens the outlet survey; a product ticked in its group, with a person assigned, is kept on the device for the visit and goes up with the check-out's queued work. */
    @Test
    fun anOutletSurveyTakenAtAVisitIsUploadedAtCheckOut() {
        val (menu, _, server) = openFirstOutlet()
        val host = menu.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // online, the outlet's details come first, with its check-in
        idleUntil { host.current()?.view?.findViewById<View>(SR.id.btnCheckIn) != null }
        host.current()!!.requireView().findViewById<View>(SR.id.btnCheckIn).performClick()
        // the visit's tiles as the server's check-in menu gives them, the survey's (code 6) among them
        idleUntil { host.current()?.view?.findViewById<RecyclerView>(R.id.rvMenu)?.adapter?.itemCount == server.table("check_in_menu").size }
        val tiles = host.current()!!.requireView().findViewById<RecyclerView>(R.id.rvMenu)
        tiles.measure(0, 0); tiles.layout(0, 0, 1080, 1920)
        (0 until tiles.adapter!!.itemCount).map { tiles.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(OR.id.tvTitle).text.toString() == "Survey" }.findViewById<View>(R.id.card_holder).performClick()

        // the Market/Retail Visit's product groups, Soap and Oil
        idleUntil { (host.current() as? SurveyIndiaFragment)?.view?.findViewById<RecyclerView>(WR.id.rv_survey_item)?.adapter?.itemCount == 2 }
        val form = host.current()!!.requireView()
        val groups = form.findViewById<RecyclerView>(WR.id.rv_survey_item)
        groups.measure(0, 0); groups.layout(0, 0, 1080, 1920)
        val soap = groups.findViewHolderForAdapterPosition(0)!!.itemView
        soap.findViewById<View>(WR.id.tvGroupName).performClick()
        val products = soap.findViewById<RecyclerView>(WR.id.rvChild)
        products.measure(0, 0); products.layout(0, 0, 1080, 1920)
        products.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(WR.id.product_checkbox).isChecked = true
        assignFirstPerson(host, form)
        form.findViewById<EditText>(WR.id.et_common_note).setText("Lux is out of stock on the front shelf")
        form.findViewById<View>(WR.id.btn_submit).performClick()

        // kept on the device for the visit, back on the outlet's tiles
        val store = AppDatabase.getDatabase(context).workNoteDao()
        idleUntil { host.current()?.view?.findViewById<View>(R.id.btnCheckOut) != null }
        val visit = ViewModelProvider(menu)[OrderViewModel::class.java]
        val outlet = visit.selectedOutlet!!
        val kept = runBlocking { store.getWorkNotesForToday(outlet.id, toDateServer(System.currentTimeMillis())) }.single()
        assertEquals(listOf("Lux is out of stock on the front shelf", outlet.code), listOf(kept.commonNote, kept.siteCode))
        assertEquals(0, server.count("api/v3/standard_saveNote"))
        host.current()!!.requireView().findViewById<View>(R.id.btnCheckOut).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(OR.id.resonMenu) != null }
        val checkOut = ShadowDialog.getLatestDialog()
        checkOut.findViewById<AutoCompleteTextView>(OR.id.resonMenu).setText("Visit done")
        // the visit's photo, as the camera hands it over
        visit.photos += File(context.filesDir, "visit.jpg").apply { writeText("jpg") }
        checkOut.findViewById<View>(OR.id.btnConfirm).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/standard_saveNote") == 1 }
        val note = server.uploaded("api/v3/standard_saveNote")[0]
        assertEquals(listOf("Lux is out of stock on the front shelf", outlet.code, "3", "101"), listOf("note", "site_code", "note_type_id", "aemp_id").map { note[it].asString })
        val line = JsonParser.parseString(note["line_data"].asString).asJsonArray.single().asJsonObject
        assertEquals(listOf(31, 1001), listOf(line["note_topic_id"].asInt, line["note_questions_id"].asInt))
    }

    /** Assigns the first person of the survey [form]'s people sheet, then closes the sheet. */
    private fun assignFirstPerson(host: NavHostFragment, form: View) {
        form.findViewById<View>(WR.id.btnAssignUser).performClick()
        var people: RecyclerView? = null
        idleUntil { (host.childFragmentManager.findFragmentByTag("UserBottomSheet") as? DialogFragment)?.dialog
            ?.findViewById<RecyclerView>(WR.id.rv)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }?.also { people = it } != null }
        people!!.measure(0, 0); people!!.layout(0, 0, 1080, 1920)
        people!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(WR.id.btnSelect).performClick()
        idleUntil { form.findViewById<RecyclerView>(WR.id.rv_user_assigned).adapter?.itemCount == 1 }
        (host.childFragmentManager.findFragmentByTag("UserBottomSheet") as DialogFragment).dismiss()
    }

    /** The outlet survey opened with its note type alone, no outlet in its navigation, keeps the survey on the device when submitted. */
    @Test
    fun anOutletSurveyOpenedWithItsNoteTypeAloneIsKeptWhenSubmitted() {
        Backend.forApp()
        val host = workNoteNew()
        host.current()!!.findNavController().navigate(WR.id.action_navWorkNote_to_survayIndiaFragment,
            bundleOf("item" to """{"note_type_id": 3, "ntpe_code": "MNT010", "note_type_name": "Market/Retail Visit"}"""))
        idleUntil { (host.current() as? SurveyIndiaFragment)?.view?.findViewById<RecyclerView>(WR.id.rv_survey_item)?.adapter?.itemCount == 2 }
        val form = host.current()!!.requireView()
        assignFirstPerson(host, form)
        form.findViewById<EditText>(WR.id.et_common_note).setText("Dettol is missing from the front shelf")
        form.findViewById<View>(WR.id.btn_submit).performClick()

        // kept on the device under no outlet, the screen closed
        idleUntil { host.current() !is SurveyIndiaFragment }
        val kept = runBlocking { AppDatabase.getDatabase(context).workNoteDao().getWorkNotesForToday(0, toDateServer(System.currentTimeMillis())) }.single()
        assertEquals(listOf("Dettol is missing from the front shelf", 3), listOf(kept.commonNote, kept.noteTypeId))
    }

    /** NZ-130: an outlet's report, under Note, lists that outlet's note of the week and not the other outlets' two. */
    @Test
    fun anOutletsReportListsItsOwnNotes() {
        Backend.forApp()
        assertNull(signIn("S100", "river42"))
        val site = Site().apply { siteId = 1001; siteCode = "O1001"; siteName = "Karim Store" }
        val report = Robolectric.buildActivity(LocationReportDetailsActivity::class.java,
            Intent(context, LocationReportDetailsActivity::class.java).putExtra("site", site)).setup().get()
        report.findViewById<View>(R.id.btnNote).performClick()
        idleFor(200)
        report.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { report.findViewById<ListView>(R.id.lvNoteList)?.adapter?.count == 1 }
        val notes = report.findViewById<ListView>(R.id.lvNoteList)
        val row = notes.adapter.getView(0, null, notes)
        assertEquals("Shelf space", row.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    /** The note form's meeting timer, paused and started again on a form opened anew, goes on from the time it showed. */
    @Test
    fun aPausedMeetingTimerGoesOnFromItsTimeOnAFormOpenedAnew() {
        val first = StopwatchViewModel(context)
        first.startTimer()
        idleFor(2000)
        first.pauseTimer()
        val again = StopwatchViewModel(context)
        again.startTimer()
        assertEquals(first.currentTime.value, again.currentTime.value)
    }
}
