package com.norlavex.spro.report

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Maths
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.PrinterService
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleUntil
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.core.model.SalesMan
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

/** Menu 11 Report with S100 against the stand-in server: each button of SrReportActivity, what it loads and sends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SrReportMenuTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private lateinit var screen: ActivityController<SrReportActivity>

    @Before
    fun signInAsS100() {
        server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
    }

    @After
    fun close() {
        if (::screen.isInitialized) screen.pause().stop().destroy()
        idleUntil { true }
    }

    /** Opens the report as menu 11 does, with the signed-in user as the salesman, and taps [button]. */
    private fun openAndTap(button: Int): Activity {
        val me = User.getInstance()
        val salesMan = SalesMan().apply {
            employId = me.empId; stuffId = me.userName; employCode = me.empCode; name = me.fullName
            region = me.regionCode; roleId = me.roleId; countryId = me.countryId
        }
        screen = Robolectric.buildActivity(SrReportActivity::class.java,
            Intent(context, SrReportActivity::class.java).putExtra("data", salesMan.toJson())).setup()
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
        assertEquals("Total: ${routes().adapter.count}", report.text(R.id.tvCount))
        val list = routes()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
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
        siteList.performItemClick(second, 1, 1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNeg).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        idleUntil { report.text(R.id.tvTotal) == "Total: ${count - 1}" }
        val outlet = server.data.getAsJsonArray("outlet").map { it.asJsonObject }.single { it.get("Outlet_Code").asString == code }
        assertEquals(0, outlet.get("Route_ID").asInt)
    }

    @Test
    fun productButtonListsTodaysSalesOfEachProduct() {
        // the printer service that the manifest declares, which the screen binds
        val printer = Robolectric.setupService(PrinterService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, PrinterService::class.java), printer.onBind(null))
        val report = openAndTap(R.id.btnByProduct)
        idleUntil { report.findViewById<ListView>(R.id.lvSrProduct)?.adapter?.count == 2 }
        // today's net sales: the server's net amounts of its two products, less nothing returned
        assertEquals(Maths.format(960.0 + 1699.2), report.text(R.id.txtNetAmount))
    }

    @Test
    fun orderButtonSumsTodaysOrdersAndItsDayListsThem() {
        val report = openAndTap(R.id.btnByOrder)
        val days = { report.findViewById<RecyclerView>(R.id.lvOrderSummaryList) }
        // the last seven days: today's two orders and yesterday's one
        idleUntil { days()?.adapter?.itemCount == 2 }
        assertTrue(report.text(R.id.txtTotalAmount)!!.contains(Utils.getPriceFormat(1440.0 + 1728.0 + 480.0)))

        days().apply { measure(0, 0); layout(0, 0, 1080, 1920) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val orders = { report.findViewById<ListView>(R.id.lvOrderList) }
        idleUntil { orders()?.adapter?.count == 2 }

        // an order's lines, in its popup
        val list = orders().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val first = list.getChildAt(0)
        val lines = server.data.getAsJsonArray("sr_order_line").count { it.asJsonObject.get("order_id").asString == first.findViewById<TextView>(R.id.txtOrderId).text.toString() }
        list.performItemClick(first, 0, 0)
        idleUntil { ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvOrderLineList).adapter.count == lines }
    }
}
