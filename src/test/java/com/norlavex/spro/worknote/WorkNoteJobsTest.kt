package com.norlavex.spro.worknote

import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.norlavex.spro.worknote.view.new_.WorkNoteNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Main menu 31 with S100 against the stand-in server: a work note of the synced visit type saved and uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class WorkNoteJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aNewNoteIsSavedUnderTheFirstVisitTypeAndUploaded() {
        val server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
        FetchAllData.start(context) {}
        idleUntil { OrderDao(context).noteTypes.size == 2 }

        // the device's position, as the location service reports it
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        val screen = Robolectric.buildActivity(WorkNoteNavActivity::class.java, Intent(context, WorkNoteNavActivity::class.java).putExtra("to", "add_note"))
            .setup().get()
        val notes = screen.findViewById<RecyclerView>(R.id.rvWorkTasks)
        idleFor(500)
        notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
        notes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etNote).setText("Karim Store asks for a bigger soap order")
        screen.findViewById<View>(R.id.btnSave).performClick()
        runQueuedWork()
        idleUntil { server.count("api/v3/note/saveNote_sp") == 1 }
        val note = server.uploaded("api/v3/note/saveNote_sp")[0]
        assertEquals("Karim Store asks for a bigger soap order", note["note"].asString)
        assertEquals("1", note["note_type_id"].asString)
        assertEquals("101", note["aemp_id"].asString)
        assertEquals("23.8069", note["lat"].asString)
    }
}
