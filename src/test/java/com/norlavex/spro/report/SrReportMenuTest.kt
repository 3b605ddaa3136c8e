package com.norlavex.spro.report

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.OrderCancelReason
import com.norlavex.spro.common.api.syncCommonData
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.PrinterService
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.MapCalls
import com.norlavex.spro.idleUntil
import com.norlavex.spro.inertMap
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.nextStarted
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.google.android.gms.maps.model.MarkerOptions
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.printer.RTPrinter
import com.velsator.core.model.SalesMan
import com.velsator.rongta.Rongta
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Menu 11 Report with S100 against the stand-in server: each button of SrReportActivity, what it loads and sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SrReportMenuTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    /**
     * Set by openAndTap; close uses isInitialized, because a test can fail before the screen is
     * opened.
     */
    private lateinit var screen: ActivityController<SrReportActivity>

    @Before
    fun signInAsS100() {
        server = Backend.forApp()
        // The tests treat a null result from signIn as a successful sign-in.
        assertNull(signIn("S100", "river42"))
    }

    @After
    fun close() {
        // Replies still in flight are drained before the activity is torn down, so their callbacks
        // do not run against a destroyed screen.
        letAnswersLand()
        if (::screen.isInitialized) screen.pause().stop().destroy()
        // Rongta.rtPrinter is static, so a fake printer set by a test would otherwise remain for
        // later tests.
        Rongta.rtPrinter = null
        idleUntil { true }
    }

    /** Opens the report as menu 11 does, with the signed-in user as the salesman, and taps [button]. */
    private fun openAndTap(button: Int): Activity {
        // The salesman is built from the signed-in user's fields, so the report is about the user
        // who signed in.
        val me = User.getInstance()
        val salesMan = SalesMan().apply {
            employId = me.empId; stuffId = me.userName; employCode = me.empCode; name = me.fullName
            region = me.regionCode; roleId = me.roleId; countryId = me.countryId
        }
        screen = Robolectric.buildActivity(SrReportActivity::class.java,
            Intent(context, SrReportActivity::class.java).putExtra("data", salesMan.toJson())).setup()
        // The button is tapped straight after setup, and callers poll for its result.
        return screen.get().apply { findViewById<View>(button).performClick() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun attendanceButtonListsTodaysAttendance() {
        val report = openAndTap(R.id.btnAttendance)
        idleUntil { report.findViewById<ListView>(R.id.lvAttendanceList)?.adapter?.count == 1 }
    }

    @Test
    fun routeButtonListsTheRoutesAndARoutesOutletsThenRemovesOne() {
        val report = openAndTap(R.id.btnRoutePlan)
        val routes = { report.findViewById<ListView>(R.id.lvRoutePlanList) }
        idleUntil { (routes()?.adapter?.count ?: 0) > 0 }
        // The count label must match however many routes the server returned.
        assertEquals("Total: ${routes().adapter.count}", report.text(R.id.tvCount))
        val list = routes()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Tapping the first route loads its outlets into the site list.
        list.performItemClick(list.getChildAt(0), 0, 0)

        val sites = { report.findViewById<ListView>(R.id.lvSiteList) }
        idleUntil { (sites()?.adapter?.count ?: 0) >= 2 }
        val count = sites().adapter.count
        assertEquals("Total: $count", report.text(R.id.tvTotal))

        // the second outlet: Details or Delete, then Yes
        val siteList = sites()
        siteList.measure(0, 0); siteList.layout(0, 0, 1080, 1920)
        val second = siteList.getChildAt(1)
        val code = second.findViewById<TextView>(R.id.tvOutletId).text.toString()
        // Tapping an outlet opens a dialog with Details and Delete; btnNeg is taken as Delete and
        // btnPositive as the Yes that confirms it.
        siteList.performItemClick(second, 1, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNeg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // Deletion is confirmed by the total dropping by one.
        idleUntil { report.text(R.id.tvTotal) == "Total: ${count - 1}" }
        // The outlet is found in the server's data by the code shown in the tapped row, and its
        // Route_ID must now be 0.
        val outlet = server.data.getAsJsonArray("outlet").map { it.asJsonObject }.single { it.get("Outlet_Code").asString == code }
        assertEquals(0, outlet.get("Route_ID").asInt)
    }

    @Test
    fun aRoutesOutletsAreCountedOnceWhenShownAgain() {
        val report = openAndTap(R.id.btnRoutePlan) as SrReportActivity
        val routes = { report.findViewById<ListView>(R.id.lvRoutePlanList) }
        idleUntil { (routes()?.adapter?.count ?: 0) > 0 }
        routes().apply { measure(0, 0); layout(0, 0, 1080, 1920) }.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        // Reads the total from the SrSiteFragment in the container, or returns null while another
        // fragment is shown there.
        val total = { (report.supportFragmentManager.findFragmentById(R.id.container) as? SrSiteFragment)?.view?.findViewById<TextView>(R.id.tvTotal)?.text?.toString() }
        idleUntil { total()?.isNotEmpty() == true }
        val first = total()
        // another report, then back to the route's outlets, which load again
        report.findViewById<View>(R.id.btnAttendance).performClick()
        idleUntil { report.findViewById<ListView>(R.id.lvAttendanceList)?.adapter?.count == 1 }
        // Popping the back stack returns to the route's outlets, which load again.
        report.supportFragmentManager.popBackStack()
        idleUntil { total()?.isNotEmpty() == true }
        // An equal total shows the reloaded outlets were not added to the ones already counted.
        assertEquals(first, total())
    }

    @Test
    fun productButtonListsTodaysSalesOfEachProduct() {
        // the printer service that the manifest declares, which the screen binds
        val printer = Robolectric.setupService(PrinterService::class.java)
        // Robolectric routes bindService for this component to the binder returned here, so the
        // screen's bind connects.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, PrinterService::class.java), printer.onBind(null))
        val report = openAndTap(R.id.btnByProduct)
        idleUntil { report.findViewById<ListView>(R.id.lvSrProduct)?.adapter?.count == 2 }
        // today's net sales: the server's net amounts of its two products, less nothing returned
        assertEquals(Maths.format(960.0 + 1699.2), report.text(R.id.txtNetAmount))
    }

    @Test
    fun orderButtonSumsTodaysOrdersAndItsDayListsThem() {
        // the last seven days: today's two orders and yesterday's one
        val report = orderReport()
        // contains is used because the label may wrap the formatted amount in more text.
        assertTrue(report.text(R.id.txtTotalAmount)!!.contains(Utils.getPriceFormat(1440.0 + 1728.0 + 480.0)))

        // an order's lines, in its popup
        val order = tapFirstOrderOfToday(report)
        // The expected line count comes from the server's seed data for the tapped order.
        val lines = server.data.getAsJsonArray("sr_order_line").count { it.asJsonObject.get("order_id").asString == order }
        idleUntil { ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvOrderLineList).adapter.count == lines }
    }

    /** On the order report's day list, opens today's orders and taps the first; its order id. */
    private fun tapFirstOrderOfToday(report: Activity): String {
        val days = report.findViewById<RecyclerView>(R.id.lvOrderSummaryList)
        // The first day row is today; tapping it loads that day's orders into lvOrderList.
        days.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val orders = { report.findViewById<ListView>(R.id.lvOrderList) }
        // The seed data has two orders today.
        idleUntil { orders()?.adapter?.count == 2 }
        val list = orders().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val first = list.getChildAt(0)
        list.performItemClick(first, 0, 0)
        // The order id is read from the row that was tapped, for callers to match against server
        // data.
        return first.findViewById<TextView>(R.id.txtOrderId).text.toString()
    }

    /** Presses [which]; its listener runs on the main looper, and the dialog it opens is then the latest. */
    private fun AlertDialog.press(which: Int): AlertDialog {
        getButton(which).performClick()
        // Pressing a button can close this dialog and open another; the wait ends when either has
        // happened.
        idleUntil { ShadowDialog.getLatestDialog() !== this || !isShowing }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun orderReport() = openAndTap(R.id.btnByOrder).also { report ->
        idleUntil { report.findViewById<RecyclerView>(R.id.lvOrderSummaryList)?.adapter?.itemCount == 2 }
    }

    @Test
    fun anOpenOrderIsCancelledWithTheReasonPicked() {
        // the cancel reasons come with the common data, as the app's data sync loads them
        runBlocking { syncCommonData(OrderDao(context), CommonDao(context)) }
        val order = tapFirstOrderOfToday(orderReport())
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).press(DialogInterface.BUTTON_NEGATIVE)
        val spinner = reasons.findViewById<Spinner>(R.id.spCancelReason)
        // Picks position 1 of the spinner, so a reason loaded by the sync is selected.
        spinner.setSelection(1)
        idleUntil { spinner.selectedView != null }
        // The reason object sits on the row view's tag, and its id is what must be uploaded.
        val reason = spinner.selectedView.findViewById<View>(R.id.sptextView).tag as OrderCancelReason
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancel is uploaded once.
        idleUntil { server.count("api/v1/preOrderCancel") == 1 }
        assertEquals("${reason.id}", server.uploaded("api/v1/preOrderCancel")[0]["reason_id"].asString)
        // The server's order row must now carry the status the cancel sets.
        assertEquals(18, server.table("sr_order").single { it.get("order_id").asString == order }.get("status_id").asInt)
    }

    @Test
    fun okWithoutACancelReasonAsksForOneAndCancelsNothing() {
        // before the data sync there is no cancel reason to pick
        tapFirstOrderOfToday(orderReport())
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).press(DialogInterface.BUTTON_NEGATIVE)
        // OK is pressed with no reason available to choose.
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Please Select Reason" }
        // No cancel request reaches the server.
        assertEquals(0, server.count("api/v1/preOrderCancel"))
    }

    @Test
    fun anOrderIsPrintedOnTheConnectedPrinterWithTheServersPrintData() {
        val printed = mutableListOf<ByteArray>()
        Rongta.rtPrinter = RTPrinter<Any>().apply {
            setPrinterInterface(object : PrinterInterface<Any?>() {
                // The fake interface keeps every byte array the printer writes, without any
                // device.
                override fun writeMsgAsync(bytes: ByteArray?) { printed += bytes!! }
            })
        }
        val order = tapFirstOrderOfToday(orderReport())
        // Print, then Bluetooth Print
        (ShadowDialog.getLatestDialog() as AlertDialog).press(DialogInterface.BUTTON_NEUTRAL).press(DialogInterface.BUTTON_NEUTRAL)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Successfully Printed" }
        // A single write is expected, and ISO-8859-1 maps each byte to one character so the text
        // can be searched.
        val memo = String(printed.single(), Charsets.ISO_8859_1)
        // The printed memo must carry the tapped order's reference and the shop and SR lines from
        // the server's print data.
        assertTrue(memo, memo.contains("Ref Id: $order") && memo.contains("Shop Name: Rahman Store") && memo.contains("SR Name   = Rahim Uddin"))
    }

    @Test
    fun noteButtonListsTheSalesmansNotesOfToday() {
        val report = openAndTap(R.id.btnNote)
        idleUntil { report.findViewById<ListView>(R.id.lvNoteList)?.adapter?.count == 2 }
        assertEquals("Total: 2", report.text(R.id.tvTotal))
    }

    @Test
    fun removingAnOutletOfAnSrWithAManagerAsksTheManagersApproval() {
        // S200 reports to S100
        assertNull(signIn("S200", "123456"))
        val report = openAndTap(R.id.btnRoutePlan)
        val routes = { report.findViewById<ListView>(R.id.lvRoutePlanList) }
        idleUntil { (routes()?.adapter?.count ?: 0) > 0 }
        routes().apply { measure(0, 0); layout(0, 0, 1080, 1920) }.let { it.performItemClick(it.getChildAt(0), 0, 0) }
        val sites = { report.findViewById<ListView>(R.id.lvSiteList) }
        idleUntil { (sites()?.adapter?.count ?: 0) >= 2 }
        val siteList = sites().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        siteList.performItemClick(siteList.getChildAt(0), 0, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNeg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // The permission prompt comes from the core library's layout, so its button is found by
        // that library's R id.
        idleUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(com.velsator.core.R.id.btnPositive)?.text?.toString() == context.getString(R.string.take_permission) }
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        // The server records a delete request instead of removing the outlet.
        idleUntil { server.table("site_delete_request").any { it.get("aemp_id").asInt == 102 } }
        // the outlet stays on its route until the manager approves
        assertEquals("Total: ${sites().adapter.count}", report.text(R.id.tvTotal))
    }

    @Test
    fun aManagerDownloadsTheExportOfAPickedDateRangeFromTheServer() {
        // M104 is a manager (role 2): only a manager is offered the export
        assertNull(signIn("M104", "hill55"))
        val report = openAndTap(R.id.btnDown)
        // The export buttons appear only after the manager's view has loaded.
        idleUntil { report.findViewById<View>(R.id.btnItemWiseClass) != null }
        for ((button, day) in listOf(R.id.btnStartDate to 1, R.id.btnEndDate to 15)) {
            report.findViewById<View>(button).performClick()
            // updateDate takes a zero-based month, so month 10 appears as 11 in the URL.
            val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 10, day) }
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Each picker must close before the next button is tapped.
            idleUntil { !picker.isShowing }
        }
        report.findViewById<View>(R.id.btnItemWiseClass).performClick()
        val opened = nextStarted(report)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The export opens as a VIEW intent on a server URL built from the role, the user's id and
        // both picked dates.
        assertEquals("${server.baseUrl}export/svClassOrder/2/104/2026-11-01/2026-11-15", opened.dataString)
    }

    @Test
    fun mapButtonShowsTheSalesmansOutletsOnTheMap() {
        val report = openAndTap(R.id.btnMapOutlet)
        val opened = nextStarted(report)
        // the map, once the map library has it ready: markers are drawn through its delegate
        val calls: MapCalls = mutableListOf()
        // A map whose calls are recorded in calls instead of drawn.
        val googleMap = inertMap(calls)
        val map = Robolectric.buildActivity(SROutletActivity::class.java, opened).setup()
        // onMapReady is called by hand, since no map library runs in the test.
        map.get().onMapReady(googleMap)
        // both of S100's outlets, not yet visited
        idleUntil { map.get().title == "G+Y+R=T 2+0+0=2" }
        // The markers are read from the recorded addMarker calls, in the order they were added.
        assertEquals(listOf("Karim Store", "Shapla Traders"), calls.filter { it.first == "addMarker" }.map { (it.second!![0] as MarkerOptions).title })
        // The map activity is torn down here because close only handles the report screen.
        map.pause().stop().destroy()
    }
}
