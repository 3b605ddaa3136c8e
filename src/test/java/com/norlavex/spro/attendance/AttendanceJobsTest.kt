package com.norlavex.spro.attendance

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.report.AttendanceReportFragmentFL
import com.norlavex.spro.idleUntil
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.signIn
import com.velsator.core.model.SalesMan
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Main menu 2 with S100 against the stand-in server: the attendance report's dates, leave, IOM and force leave (FL). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AttendanceJobsTest {

    /** Opens menu 2 as the main menu does, with the signed-in user as the salesman. */
    private fun openAttendance(): AttendanceViewActivity {
        assertNull(signIn("S100", "river42"))
        val me = User.getInstance()
        val salesMan = SalesMan().apply { employId = me.empId; stuffId = me.userName; name = me.fullName; roleId = me.roleId; countryId = me.countryId }
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceViewActivity::class.java).putExtra("data", salesMan.toJson())
        return Robolectric.buildActivity(AttendanceViewActivity::class.java, intent).setup().get()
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

    @Test
    fun aForceLeaveGivenToATeamMemberOnTheirDayIsUploaded() {
        val server = Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnFL).performClick()
        // today's team attendance of the first role, S100's and S200's
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.container) is AttendanceReportFragmentFL && screen.text(R.id.tvTotal) == "Total: 2" }
        val list = screen.findViewById<ListView>(R.id.lvAttendanceList).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { (it.findViewById<TextView>(R.id.txtDate).tag as Attendance).userName == "S200" }
        list.performItemClick(row, list.indexOfChild(row), 0)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btnComment).performClick()
        val reason = ShadowDialog.getLatestDialog() as AlertDialog
        reason.findViewById<EditText>(R.id.etNoteComment).setText("Absent without notice")
        // the dialog's listener runs on the main looper; it asks to confirm
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowDialog.getLatestDialog() !== reason }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        runQueuedWork()
        idleUntil { server.count("api/v3/noteAtt/saveFL") == 1 }
        val fl = server.uploaded("api/v3/noteAtt/saveFL")[0]
        assertEquals(listOf("102", "101", "4", "FL"), listOf("emp_id", "up_emp_id", "iom_id", "reason").map { fl[it].asString })
    }
}
