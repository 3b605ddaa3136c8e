package com.norlavex.spro.attendance

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Main menu 2 with S100 against the stand-in server: the attendance report's dates, leave and IOM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AttendanceJobsTest {

    private fun openAttendance(): AttendanceViewActivity {
        assertNull(signIn("S100", "river42"))
        return Robolectric.buildActivity(AttendanceViewActivity::class.java).setup().get()
    }

    private fun AttendanceViewActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks [daysAgo] in the date dialog that [button] opens. */
    private fun AttendanceViewActivity.pick(button: Int, daysAgo: Int) {
        findViewById<Button>(button).performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun theReportShowsTheDaysOfTheChosenRange() {
        Backend.forApp()
        val screen = openAttendance()
        idleUntil { screen.text(R.id.tvTotal) == "Total: 1" }
        screen.pick(R.id.btnStartDate, 3)
        idleUntil { screen.text(R.id.tvTotal) == "Total: 4" }
        screen.pick(R.id.btnEndDate, 2)
        idleUntil { screen.text(R.id.tvTotal) == "Total: 2" }
    }

    @Test
    fun aLeaveIsSentToHrisThenItsRecordIsUploaded() {
        val server = Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnLeave).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.etAddress) != null }
        // the leave type spinner reports its first type once it is laid out
        idleFor(500)
        screen.findViewById<EditText>(R.id.etReason).setText("Sister's wedding")
        screen.findViewById<EditText>(R.id.etAddress).setText("Comilla")
        screen.findViewById<Button>(R.id.btnSave).performClick()
        idleUntil { server.count("api/v3/submit_leave_HRIS") == 1 }
        assertEquals("S100", server.uploaded("api/v3/submit_leave_HRIS")[0]["staffId"].asString)
        runQueuedWork()
        idleUntil { server.count("api/v3/noteAtt/saveLeave") == 1 }
        val leave = server.uploaded("api/v3/noteAtt/saveLeave")[0]
        assertEquals("LV-1", leave["leave_id"].asString)
        assertEquals("Comilla", leave["address"].asString)
    }

    @Test
    fun anIomIsAppliedOnceAndItsRecordUploaded() {
        val server = Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnIOM).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.etReason) != null }
        screen.findViewById<EditText>(R.id.etReason).setText("Distributor meeting")
        screen.findViewById<Button>(R.id.btnSave).performClick()
        idleUntil { server.count("IOM/IOMApply") == 1 }
        assertEquals("S100", server.uploaded("IOM/IOMApply")[0]["staffId"].asString)
        runQueuedWork()
        idleUntil { server.count("api/v3/noteAtt/saveIOM") == 1 }
        assertEquals("IOM-1", server.uploaded("api/v3/noteAtt/saveIOM")[0]["iom_id"].asString)
    }
}
