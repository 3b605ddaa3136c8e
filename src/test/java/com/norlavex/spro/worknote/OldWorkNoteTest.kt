package com.norlavex.spro.worknote

import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.norlavex.spro.worknote.view.NoteActivity
import com.velsator.core.model.SalesMan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Main menu 3 (Activity), the older work-note flow, with S100 against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OldWorkNoteTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val s100 = SalesMan().apply { employId = 101; stuffId = "S100"; name = "Rahim Uddin"; roleId = 1; countryId = 2 }

    /** Menu 3 opened as the main menu opens it, S100 signed in and synced. */
    private fun menu3(): NoteActivity {
        assertNull(signIn("S100", "river42"))
        FetchAllData.start(context) {}
        idleUntil { OrderDao(context).noteTypes.size == 2 }
        return Robolectric.buildActivity(NoteActivity::class.java, Intent(context, NoteActivity::class.java).putExtra("data", s100.toJson()))
            .setup().get()
    }

    /** NZ-131: a note typed on menu 3's note screen and assigned to a user found by the user search is stored with the first note type and, once the queued work runs, uploaded. */
    @Test
    fun aNoteSavedFromMenu3IsStoredAndUploaded() {
        val server = Backend.forApp()
        val screen = menu3()
        // the server's time, as the attendance screen stored it today, and the device's position
        User(context).setLastServerTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        assertEquals("Add Work Note", screen.title)
        idleFor(300)
        // the assign search opens the user search; Karim Ahmed found on the server and picked
        screen.findViewById<View>(R.id.ivSearchAssign).performClick()
        idleFor(200)
        screen.findViewById<EditText>(R.id.edtSearch).setText("Karim")
        screen.findViewById<View>(R.id.ivSearch).performClick()
        val users = screen.findViewById<RecyclerView>(R.id.list)
        idleUntil { users.adapter?.itemCount == 1 }
        users.measure(0, 0); users.layout(0, 0, 1080, 1920)
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { screen.findViewById<TextView>(R.id.tvAssignTo)?.text?.toString() == "Karim Ahmed (S200)" }
        screen.findViewById<EditText>(R.id.etText).setText("Karim Store wants a second cooler")
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(listOf("Karim Store wants a second cooler"), CommonDao(context).getUnSyncNotes().map { it.text })
        assertTrue(screen.isFinishing)
        idleUntil { runQueuedWork(); server.count("api/v3/note/saveNote_sp") == 1 }
        val note = server.uploaded("api/v3/note/saveNote_sp")[0]
        assertEquals(listOf("Karim Store wants a second cooler", "1", "101", "[102]"),
            listOf(note["note"].asString, note["note_type_id"].asString, note["aemp_id"].asString, note["share_employee"].asString))
    }

    /** A manager (M104) offline on menu 3's outlet list: the search in the bar takes a name before any outlets have come. */
    @Test
    fun theOutletListsSearchTakesANameBeforeTheOutletsHaveCome() {
        Backend.forApp()
        signInOfflineManager()
        val screen = Robolectric.buildActivity(NoteActivity::class.java, Intent(context, NoteActivity::class.java)).setup().get()
        (screen.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController.navigate(R.id.noteTaskNearOutletOldFragment)
        searchInBar(screen, "Karim")
        assertEquals("Outlets", screen.title)
    }

    /** Menu 3's note report [report], S100 signed in: S100's two notes of today are listed, and a tap on the first opens it. */
    private fun assertTodaysNotesListedAndOneOpens(report: Int) {
        Backend.forApp()
        val screen = menu3()
        (screen.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController.navigate(report)
        idleUntil { screen.findViewById<ListView>(R.id.lvNoteList)?.adapter?.count == 2 }
        val notes = screen.findViewById<ListView>(R.id.lvNoteList)
        notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
        val titles = (0 until notes.childCount).map { notes.getChildAt(it).findViewById<TextView>(R.id.txtTitle).text.toString() }
        assertEquals(setOf("Shelf space", "Display"), titles.toSet())
        notes.performItemClick(notes.getChildAt(0), 0, 0)
        val app = Shadow.extract<ShadowApplication>(context)
        idleUntil { app.latestPopupWindow?.isShowing == true }
        assertEquals(titles[0], app.latestPopupWindow.contentView.findViewById<TextView>(R.id.txtTitle).text.toString())
    }

    @Test
    fun theOlderNoteReportListsTodaysNotesAndOpensOne() = assertTodaysNotesListedAndOneOpens(R.id.workReportOldFragment)

    @Test
    fun theNoteReportListsTodaysNotesAndOpensOne() = assertTodaysNotesListedAndOneOpens(R.id.workReportFragment)
}
