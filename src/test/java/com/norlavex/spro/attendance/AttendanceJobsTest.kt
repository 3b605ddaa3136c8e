package com.norlavex.spro.attendance

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.report.AttendanceReportFragmentFL
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.nextStarted
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.velsator.core.model.SalesMan
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.camera.processSavedPhoto
import com.velsator.search.DevicePosition
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.KeyStore
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Main menu 2 with S100 against the stand-in server: the attendance report's dates, leave, IOM and force leave (FL). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class AttendanceJobsTest {

    /** Opens menu 2 as the main menu does, with the signed-in user as the salesman. */
    private fun openAttendance(): AttendanceViewActivity {
        // signIn returns null only once the user is signed in and stored; User.getInstance then
        // reads that stored session back.
        assertNull(signIn("S100", "river42"))
        val me = User.getInstance()
        // Each field is copied from the stored session, so stuffId carries the user name that
        // signIn stored, S100.
        val salesMan = SalesMan().apply { employId = me.empId; stuffId = me.userName; name = me.fullName; roleId = me.roleId; countryId = me.countryId }
        // The screen takes its salesman from the "data" extra as JSON.
        val intent = Intent(RuntimeEnvironment.getApplication(), AttendanceViewActivity::class.java).putExtra("data", salesMan.toJson())
        return Robolectric.buildActivity(AttendanceViewActivity::class.java, intent).setup().get()
    }

    /**
     * Gives the view's current text as a String, so that idleUntil conditions can compare it with
     * an expected label.
     */
    private fun AttendanceViewActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks [daysAgo] in the date dialog that [button] opens. */
    private fun AttendanceViewActivity.pick(button: Int, daysAgo: Int) {
        findViewById<Button>(button).performClick()
        // Counts back daysAgo days from today; Calendar rolls over month and year ends, so 3 days
        // back from the 2nd lands at the end of the month before.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            // Only the positive button hands the date that updateDate set to the screen's
            // listener.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    @Test
    fun theReportShowsTheDaysOfTheChosenRange() {
        Backend.forApp()
        val screen = openAttendance()
        // Before any range is picked the report covers today alone, so it shows Total: 1.
        idleUntil { screen.text(R.id.tvTotal) == "Total: 1" }
        screen.pick(R.id.btnStartDate, 3)
        // A start three days back through today covers 4 days; the end moved to two days back then
        // leaves only 3 and 2 days ago, Total: 2.
        idleUntil { screen.text(R.id.tvTotal) == "Total: 4" }
        screen.pick(R.id.btnEndDate, 2)
        idleUntil { screen.text(R.id.tvTotal) == "Total: 2" }
    }

    @Test
    fun aLeaveIsSentToHrisThenItsRecordIsUploaded() {
        val server = Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnLeave).performClick()
        // The leave form appears only after the click is handled on the looper, so its field is
        // null until then.
        idleUntil { screen.findViewById<EditText>(R.id.etAddress) != null }
        // the leave type spinner reports its first type once it is laid out
        idleFor(500)
        screen.findViewById<EditText>(R.id.etReason).setText("Sister's wedding")
        screen.findViewById<EditText>(R.id.etAddress).setText("Comilla")
        screen.findViewById<Button>(R.id.btnSave).performClick()
        // The HRIS call comes first; the local record is uploaded later by queued work, so the
        // next wait runs that work on each pass.
        idleUntil { server.count("api/v3/submit_leave_HRIS") == 1 }
        assertEquals("S100", server.uploaded("api/v3/submit_leave_HRIS")[0]["staffId"].asString)
        idleUntil { runQueuedWork(); server.count("api/v3/noteAtt/saveLeave") == 1 }
        val leave = server.uploaded("api/v3/noteAtt/saveLeave")[0]
        // The saved record carries the leave id and the address typed into the form.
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
        // The IOM is applied exactly once, before its record is uploaded through queued work.
        idleUntil { server.count("IOM/IOMApply") == 1 }
        assertEquals("S100", server.uploaded("IOM/IOMApply")[0]["staffId"].asString)
        idleUntil { runQueuedWork(); server.count("api/v3/noteAtt/saveIOM") == 1 }
        assertEquals("IOM-1", server.uploaded("api/v3/noteAtt/saveIOM")[0]["iom_id"].asString)
    }

    @Test
    fun anIomThatHrisRefusesIsSentOnce() {
        Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnIOM).performClick()
        idleUntil { screen.findViewById<EditText>(R.id.etReason) != null }
        screen.findViewById<EditText>(R.id.etReason).setText("Distributor meeting")
        // an HRIS server that refuses the call with 401, an error Volley offers to the request's retry policy;
        // it is reached as the stand-in is (SecureHosts.kt): a proxy answers CONNECT, then TLS with the stand-in's certificate
        val calls = AtomicInteger()
        // The trust store named by the JVM properties is loaded as a key store, and its key serves
        // this server's TLS.
        val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, password) } }
        val hris = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
            })
            // Every request is counted and answered with 401 and the 2-byte body {}.
            createContext("/") { calls.incrementAndGet(); it.sendResponseHeaders(401, 2); it.responseBody.use { out -> out.write("{}".toByteArray()) } }
            start()
        }
        // The proxy listens on loopback on a free port, with a backlog of 50.
        val proxy = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            while (true) {
                // accept throws once the socket is closed in the finally block; the null that
                // follows ends the loop.
                val client = runCatching { proxy.accept() }.getOrNull() ?: break
                var head = ""
                // Reads the CONNECT request one byte at a time up to the blank line that ends its
                // headers, so no TLS byte is consumed here.
                while (!head.endsWith("\r\n\r\n")) head += client.getInputStream().read().toChar()
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray())
                // Each client gets its own connection to the HRIS server, piped both ways on
                // daemon threads that end quietly when either side closes.
                val upstream = Socket(InetAddress.getLoopbackAddress(), hris.address.port)
                thread(isDaemon = true) { runCatching { client.getInputStream().copyTo(upstream.getOutputStream()) } }
                thread(isDaemon = true) { runCatching { upstream.getInputStream().copyTo(client.getOutputStream()) } }
            }
        }
        // Points the JVM's https.proxyPort at this proxy before the save is tapped, so the HRIS
        // call goes through it.
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        try {
            screen.findViewById<Button>(R.id.btnSave).performClick()
            // After the first call, the test waits one more second of looper time and real time so
            // that any retry would arrive before the count is read.
            idleUntil { calls.get() > 0 }
            idleFor(1000)
            // Exactly one call means the 401 was not retried.
            assertEquals(1, calls.get())
        } finally {
            // Closing the proxy ends its accept loop; stopping the server with delay 0 drops any
            // open exchange.
            proxy.close()
            hris.stop(0)
        }
    }

    @Test
    fun aForceLeaveGivenToATeamMemberOnTheirDayIsUploaded() {
        val server = Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnFL).performClick()
        // today's team attendance of the first role, S100's and S200's
        idleUntil { screen.supportFragmentManager.findFragmentById(R.id.container) is AttendanceReportFragmentFL && screen.text(R.id.tvTotal) == "Total: 2" }
        // A ListView has no child rows until it is measured and laid out, here in a 1080x1920
        // frame.
        val list = screen.findViewById<ListView>(R.id.lvAttendanceList).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Finds S200's row by the Attendance tag on its date view; single fails if there is no
        // such row or there are several.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { (it.findViewById<TextView>(R.id.txtDate).tag as Attendance).userName == "S200" }
        // The item click shows a popup window, and its comment button opens the reason dialog.
        list.performItemClick(row, list.indexOfChild(row), 0)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btnComment).performClick()
        val reason = ShadowDialog.getLatestDialog() as AlertDialog
        reason.findViewById<EditText>(R.id.etNoteComment).setText("Absent without notice")
        // the dialog's listener runs on the main looper; it asks to confirm
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The check is on identity, so the wait ends only once a newer dialog, the confirmation,
        // has replaced the reason dialog.
        idleUntil { ShadowDialog.getLatestDialog() !== reason }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { runQueuedWork(); server.count("api/v3/noteAtt/saveFL") == 1 }
        val fl = server.uploaded("api/v3/noteAtt/saveFL")[0]
        // up_emp_id 101 is S100's id, the one points() looks up, and the reason is sent as FL.
        assertEquals(listOf("102", "101", "4", "FL"), listOf("emp_id", "up_emp_id", "iom_id", "reason").map { fl[it].asString })
    }

    @Test
    fun theForceLeaveReportLeftBeforeItsAnswerComesKeepsTheAppRunning() {
        Backend.forApp()
        val screen = openAttendance()
        screen.findViewById<Button>(R.id.btnFL).performClick()
        // Runs the FL fragment's transaction now, so that popping the back stack removes it before
        // its list has been answered.
        screen.supportFragmentManager.executePendingTransactions()
        // back to the report before the FL list has come
        screen.supportFragmentManager.popBackStackImmediate()
        // Any late answer lands within this test; the test passes if the app does not crash when
        // it does.
        letAnswersLand()
    }

    private var attendance: ActivityController<AttendanceActivity>? = null

    /** The attendance screen is destroyed, which stops the GPS service it started. */
    @After
    fun closeTheAttendanceScreen() {
        // Pausing and stopping before destroy follows the lifecycle order the screen expects.
        attendance?.pause()?.stop()?.destroy()
    }

    /** S100's attendance points, as the seed gives them at sign-in. */
    private fun StandInServer.points() = table("users").single { it["id"].asInt == 101 }["attan_lofix"].asJsonArray.map { it.asJsonObject }

    /** A03 up to the selfie: the day opened from the report's add button with the device at [lat], [lon]; the day's start is [startsAt], midnight unless given, so Start Work is offered at any hour. */
    private fun attendAt(lat: Double, lon: Double, startsAt: String = "00:00:00"): AttendanceActivity {
        val app = RuntimeEnvironment.getApplication()
        // The location permissions are granted before the screen starts, since it starts the GPS
        // service that reads the position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        // Puts the device at lat, lon, the position the screen reads when it checks the user's
        // points.
        DevicePosition.at(app, lat, lon)
        val report = openAttendance()
        // attn_start is written before Add is tapped, so the new screen reads it when it opens.
        User.getInstance().editor.putString("attn_start", startsAt).commit()
        report.findViewById<View>(R.id.btnAdd).performClick()
        // The controller is kept in the field so that @After can destroy this screen.
        val screen = Robolectric.buildActivity(AttendanceActivity::class.java, nextStarted(report)).setup().also { attendance = it }.get()
        // the GPS service the screen starts, as the platform starts it
        Robolectric.buildService(GPSTrackingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // the camera opens after the countdown
        lateinit var capture: CaptureDialogFragment
        // Waits until the dialog fragment is added and has its view, since the photo step below
        // needs its context.
        idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<CaptureDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { capture = it } != null }
        // The camera's part once the face has held steady: the picture CameraX saves, handed to the dialog as its capture callback does.
        val shot = File(capture.requireContext().filesDir, "img_1.jpg")
        // A blank 300x400 JPEG is written to the app's files folder, where processSavedPhoto is
        // then told the picture was saved.
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // runBlocking waits for the photo to be processed before the test goes on.
        runBlocking { processSavedPhoto(shot, capture) }
        return screen
    }

    @Test
    @Config(shadows = [DevicePosition::class])
    fun anAttendanceTakenAtOneOfTheUsersPointsIsUploaded() {
        val server = Backend.forApp()
        // The user's second attendance point from the seed; the device is placed exactly on it.
        val point = server.points()[1]
        val screen = attendAt(point["geo_lat"].asDouble, point["geo_lon"].asDouble)
        // The screen finishes itself once the attendance is saved, which happens before its
        // upload.
        idleUntil { screen.isFinishing }
        idleUntil { runQueuedWork(); server.count("api/v1/noteAtt/attendanceSave") == 1 }
        val sent = server.uploaded("api/v1/noteAtt/attendanceSave").single()
        // the type that the screen offered: Start Work on the first attendance of the day, once its start time has come
        val offered = screen.attendanceTypeList.attendanceTypeArray.single { it.isEnable }.typeId
        // emp_id 101 is S100's id in the seed, and the type sent must be the one enabled type the
        // screen offered.
        assertEquals(listOf("101", "$offered"), listOf("emp_id", "attendance_type").map { sent[it].asString })
        assertEquals(listOf(point["geo_lat"].asDouble, point["geo_lon"].asDouble), listOf("lat", "lon").map { sent[it].asDouble })
    }

    @Test
    @Config(shadows = [DevicePosition::class])
    fun anAttendanceBeforeTheStartTimeIsNotSaved() {
        val server = Backend.forApp()
        val point = server.points()[1]
        // the screen offers only its "Try After" placeholder, type 0
        val screen = attendAt(point["geo_lat"].asDouble, point["geo_lon"].asDouble, startsAt = "23:59:59")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Attendance is not available yet. Please try later" }
        // The refused screen stays open.
        assertFalse(screen.isFinishing)
        runQueuedWork()
        // No unsynced attendance is stored locally, so the queued work that just ran has nothing
        // to send.
        assertTrue(CommonDao(screen).getUnSyncAttendance().isEmpty())
        assertEquals(0, server.count("api/v1/noteAtt/attendanceSave"))
    }

    @Test
    @Config(shadows = [DevicePosition::class])
    fun anAttendanceAwayFromTheUsersPointsIsRefused() {
        val server = Backend.forApp()
        val point = server.points()[0]
        // about a kilometre north of the first point, S100 being allowed 100 m
        val screen = attendAt(point["geo_lat"].asDouble + 0.009, point["geo_lon"].asDouble)
        // Only the end of the toast is matched.
        idleUntil { ShadowToast.getTextOfLatestToast()?.endsWith("So you can not give attendance.") == true }
        assertFalse(screen.isFinishing)
        runQueuedWork()
        assertTrue(CommonDao(screen).getUnSyncAttendance().isEmpty())
        assertEquals(0, server.count("api/v1/noteAtt/attendanceSave"))
    }
}
