/*
 * Drives several report, setup, search, survey and outlet screens against an in-process HTTP
 * server on a random loopback port. The server records each request's path and url-encoded form
 * fields, and it answers with the JSON registered under the last path segment, or with a 500
 * status for names in the failing set. setUp clears that shared state, points both preference
 * stores at the server, marks the network as online and stores a supervisor user. Each test
 * registers its answers first, opens a screen, then uses waitFor to poll while idling the main
 * looper. It checks both the views and, through sent, the form that was posted.
 */
package com.norlavex.spro.report

import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norlavex.spro.R
import com.norlavex.spro.attendance.AttendanceViewActivity
import com.norlavex.spro.businessObject.NoteComment
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.newSite.SiteVerifyActivity
import com.norlavex.spro.orderManagersModule.view.ManagerOrderSRListActivity
import com.norlavex.spro.outletReport.OutletReportDetailsActivity
import com.norlavex.spro.search.SearchDataActivity
import com.norlavex.spro.search.summaryReport.view.SummaryReportNavActivity
import com.norlavex.spro.setup.view.PendingSrFragment
import com.norlavex.spro.setup.view.SrListActivity
import com.norlavex.spro.setup.view.UpdatedSrDetailsActivity
import com.norlavex.spro.survey.view.SurveyFormFragment
import com.norlavex.spro.survey.view.SurveyNavActivity
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.model.SalesMan
import com.velsator.core.utils.datastore.getPref
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The report, SR setup, manager order, search summary, survey and outlet screens against a local server. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    companion object {
        // one server for the class: ApiInterface keeps its first Retrofit, and with it the base URL
        private lateinit var server: HttpServer
        /**
         * Each entry is a request path and its decoded form fields, in arrival order; the server's
         * handler thread appends while the test thread reads, which is why a CopyOnWriteArrayList
         * is used.
         */
        private val posted = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
        /**
         * Keyed by the last path segment; an endpoint with no entry is answered with an empty JSON
         * object.
         */
        private val answers = mutableMapOf<String, String>()
        /**
         * Endpoint names listed here get status 500, but still receive their registered body.
         */
        private val failing = mutableSetOf<String>()

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 makes the OS pick a free port, which is read back later from server.address.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.path
                // The body is parsed as a form: pieces without '=' are dropped, so an empty body
                // records an empty map, and a repeated key keeps its last value. For example,
                // "emp_id=11&country_id=2" becomes a map holding emp_id=11 and country_id=2.
                posted += path to exchange.requestBody.readBytes().decodeToString().split('&').filter { it.contains('=') }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                // For example, a request to /api/v1/employeeReport is answered from
                // answers["employeeReport"].
                val bytes = (answers[path.substringAfterLast('/')] ?: "{}").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (path.substringAfterLast('/') in failing) 500 else 200, bytes.size.toLong())
                // Closing the response body ends the exchange, so the client's call completes.
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop(0)
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The companion's collections live for the whole class, so each test starts by emptying
        // them.
        posted.clear()
        answers.clear()
        failing.clear()
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by the VM's name
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Class.forName loads and initializes Retrofit's Platform while the VM name reads Dalvik;
        // the finally block restores the real name even if loading throws.
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        MyApp.context = context
        // The app context and the core application are set before getPref is used on the next
        // lines.
        CoreApplication(context)
        val url = "http://127.0.0.1:${server.address.port}/"
        getPref().save("base_url", url)
        // Both preference stores receive the server's URL, because screens may read the base URL
        // from either one.
        SpManager.saveSPString("base_url", url)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the internet capability, so that the app's connectivity checks
        // let requests through.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The stored user is the supervisor that later checks expect, sending emp id 42 and
        // country id 2; commit writes the preferences synchronously, before any screen reads them.
        User(context).apply { crateUser("sv1", "pw", "Supervisor", 42, "R1", "0123", 42, 2, 2, 1, 9, "") }.editor.commit()
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper on each pass so that
     * callbacks posted by the network threads run; on timeout it fails with the list of paths
     * requested so far.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; asked ${posted.map { it.first }}" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns the form of the latest request whose path ends with the endpoint, so after repeated
     * calls it checks the most recent one; it throws if no such request was made.
     */
    private fun sent(endpoint: String) = posted.last { it.first.endsWith(endpoint) }.second

    private fun RecyclerView.clickRow(position: Int) {
        // A layout pass at phone size is needed first, so that view holders exist for the visible
        // positions.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the fields the report requests use are set; employId 11 and countryId 2 are checked on
     * the wire as emp_id and country_id.
     */
    private fun salesMan() = SalesMan().apply { employId = 11; stuffId = "S11"; name = "Rahim"; countryId = 2 }

    @Test
    fun srReportShowsTheSalesmansDayFigures() {
        answers["employeeReport"] = """{"reports":[{"outlet_count":40,"memo_count":12,"not_order":3,"total_line":30,
            "strike_rate":80.0,"line_per_call":2.5,"today_order":1500.0,"total_target":250000.0,"total_achieved":100000.0,
            "total_delivery":90000.0,"time_gen":"10:30"}]}"""
        val intent = Intent(context, SrReportActivity::class.java).putExtra("data", salesMan().toJson())
        val activity = Robolectric.buildActivity(SrReportActivity::class.java, intent).setup().get()
        val siteVisit = activity.findViewById<TextView>(R.id.txtSiteVisit)
        // The fixture has memo_count 12 and not_order 3, so the screen should show 12 + 3 = 15.
        waitFor("the report") { siteVisit.text.toString() == "15" }
        // sites visited are memos plus outlets that did not order
        assertEquals("12", activity.findViewById<TextView>(R.id.txtMemo).text.toString())
        assertEquals("40", activity.findViewById<TextView>(R.id.txtNoSite).text.toString())
        assertEquals("11", sent("employeeReport")["emp_id"])
        assertEquals("2", sent("employeeReport")["country_id"])
    }

    @Test
    fun srReportGrvButtonListsTheReturnsWithTheirTotals() {
        answers["srGrvOrderReport"] = """{"data":[{"order_id":"G-1","order_amt":120.5,"delivery_amt":100.0},
            {"order_id":"G-2","order_amt":79.5,"delivery_amt":50.0}]}"""
        val intent = Intent(context, SrReportActivity::class.java).putExtra("data", salesMan().toJson())
        val activity = Robolectric.buildActivity(SrReportActivity::class.java, intent).setup().get()
        // The GRV list loads only after this click, so the idle lets the click's work start before
        // polling.
        activity.findViewById<View>(R.id.btnGrv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The safe calls allow for tvCount not existing until the returns view has been shown.
        waitFor("the returns") { activity.findViewById<TextView>(R.id.tvCount)?.text?.toString() == "Total: 2" }
        assertEquals("11", sent("srGrvOrderReport")["emp_id"])
        // The two order amounts, 120.5 + 79.5, add up to 200.
        assertTrue(activity.findViewById<TextView>(R.id.txtTotalOrderAmount).text.contains("200"))
    }

    @Test
    fun managerOrderListOpensTheTeamOfATappedManager() {
        answers["GetManagersSR"] = """[{"Sr_Code":"M7","Sr_id":7,"Sr_Mobile":"017","Sr_Name":"Karim","role_id":2},
            {"Sr_Code":"S11","Sr_id":11,"Sr_Mobile":"018","Sr_Name":"Rahim","role_id":1}]"""
        // The order_type extra is read by the screen when it is created.
        val activity = Robolectric.buildActivity(ManagerOrderSRListActivity::class.java, Intent().putExtra("order_type", 2)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor("the team") { list.adapter!!.itemCount == 2 }
        // The first request must carry exactly these three fields: the user's id, the country, and
        // the role from the user.
        assertEquals(mapOf("MG_EmpId" to "42", "country_id" to "2", "role_id" to "2"), sent("GetManagersSR"))

        list.clickRow(0)
        // The tap on a manager's row sends a second request; waiting on the count makes sent()
        // below read that one.
        waitFor("the manager's team") { posted.size == 2 }
        // a manager's row asks for the people under that manager, with the manager's role
        assertEquals("7", sent("GetManagersSR")["MG_EmpId"])
        assertEquals("2", sent("GetManagersSR")["role_id"])
    }

    @Test
    fun srSetupListShowsThePendingSrsOnTheirTab() {
        answers["getPendingSRList"] = """{"base_list":[],"sr_list":[
            {"id":5,"aemp_usnm":"S5","aemp_name":"Kamal","zone_name":"North","is_pending":"1"},
            {"id":6,"aemp_usnm":"S6","aemp_name":"Jamal","zone_name":"South","is_pending":"0"},
            {"id":8,"aemp_usnm":"S8","aemp_name":"Nasir","zone_name":"East","is_pending":"1"}]}"""
        val activity = Robolectric.buildActivity(SrListActivity::class.java).setup().get()
        val pending = activity.supportFragmentManager.fragments.filterIsInstance<PendingSrFragment>().single()
        // Of the three fixture rows, two have is_pending "1", and that is the count the pending
        // tab's list is expected to reach.
        waitFor("the pending SRs") { pending.requireView().findViewById<RecyclerView>(R.id.rvSr).adapter?.itemCount == 2 }
        assertEquals("42", sent("getPendingSRList")["emp_id"])
    }

    @Test
    fun anSrsDetailsScreenStaysOpenWhenTheServerFailsTheirSetup() {
        // The details screen's request is answered with a 500 status.
        failing += "getSRData"
        val sr = """{"id":6,"aemp_usnm":"S6","aemp_name":"Jamal","zone_name":"South","is_pending":"0"}"""
        val activity = Robolectric.buildActivity(UpdatedSrDetailsActivity::class.java, Intent().putExtra("data", sr)).setup().get()
        // Waits until the request has gone out and the latest dialog has closed, which is taken as
        // the failure having been handled.
        waitFor("the failed reply") { posted.isNotEmpty() && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("6", sent("getSRData")["sr_id"])
        // The screen stays open after the failure, showing the name from the extra with its label.
        assertEquals("Sr Name: Jamal", activity.findViewById<TextView>(R.id.tvSrName).text.toString())
    }

    /**
     * Two team members: their INV_AMNT values add up to 300.75 and their DELV_AMNT values to
     * 100.0, the totals the summary test expects.
     */
    private val karim = """{"aemp_id":7,"aemp_name":"Karim","aemp_usnm":"M7","COLLECTION_AMNT":50.0,"DELV_AMNT":80.0,"DUE":30.0,"INV_AMNT":100.5,"id":1,"role_id":2,"Today":3,"Yesterday":4}"""
    private val nasir = """{"aemp_id":8,"aemp_name":"Nasir","aemp_usnm":"M8","COLLECTION_AMNT":25.0,"DELV_AMNT":20.0,"DUE":5.0,"INV_AMNT":200.25,"id":2,"role_id":2,"Today":1,"Yesterday":0}"""

    /** Opens the supervisor's summary report with [members] as the team's rows; the report's own view (not its rows' views) of [id]. */
    private fun openSummary(vararg members: String): (Int) -> View {
        // The members are joined into the receive_data array of one ok reply.
        answers["user_wise_summary_report"] = """{"action":"ok","receive_data":[${members.joinToString(",")}]}"""
        // The extras open the report for the supervisor with emp id 42, which is sent as aemp_id.
        val intent = Intent(context, SummaryReportNavActivity::class.java).putExtra("empId", 42).putExtra("roleId", 3).putExtra("empName", "Supervisor")
        val activity = Robolectric.buildActivity(SummaryReportNavActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        // Depth-first search for the first view with the id that never descends into a
        // RecyclerView, so a row view with the same id as a total is not matched.
        fun View.own(id: Int): View? = if (this.id == id) this else if (this is ViewGroup && this !is RecyclerView) children.firstNotNullOfOrNull { it.own(id) } else null
        // The lambda resolves the view on every call against the current primary navigation
        // fragment, so it follows the report when navigation changes screens.
        return { id -> host.childFragmentManager.primaryNavigationFragment!!.requireView().own(id)!! }
    }

    @Test
    fun summaryReportTotalsTheTeamsAmounts() {
        val view = openSummary(karim, nasir)
        // the totals are the screen's own views, not those of its rows
        fun total(id: Int) = (view(id) as TextView).text.toString()
        // 100.5 + 200.25 = 300.75; polling on this total also waits for the reply.
        waitFor("the totals") { total(R.id.tvInvoiceAmount) == "300.75" }
        assertEquals("100.0", total(R.id.tvDeliveryAmount))
        // The first request carries the empId extra as aemp_id.
        assertEquals("42", sent("user_wise_summary_report")["aemp_id"])
    }

    @Test
    fun aMemberTappedAfterAWiderRangeBringsInAnotherOpensThatMember() {
        val view = openSummary(nasir)
        val rows = view(R.id.rvMspItem) as RecyclerView
        waitFor("the member") { rows.adapter?.itemCount == 1 }
        // Lays out the rows now, so that clickRow on a later position finds a holder.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Karim sold only yesterday: a range from yesterday lists him above Nasir, whose figures stay the same
        answers["user_wise_summary_report"] = """{"action":"ok","receive_data":[$karim,$nasir]}"""
        view(R.id.btnStartDate).performClick()
        // Yesterday is taken from the current clock, so the range picked reaches back one day from
        // the day the test runs.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(yesterday[Calendar.YEAR], yesterday[Calendar.MONTH], yesterday[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor("both members") { rows.adapter?.itemCount == 2 }
        // Position 1 is the member who was already listed, now moved below the new one.
        rows.clickRow(1)
        // Three report requests: the first load, the reload for the new range, and the one for the
        // tapped member's team.
        waitFor("Nasir's team") { posted.count { it.first.endsWith("user_wise_summary_report") } == 3 }
        // The tapped member's aemp_id of 8 shows that the tap used the row's own data after the
        // list was rebuilt.
        assertEquals("8", sent("user_wise_summary_report")["aemp_id"])
    }

    @Test
    fun aDatePickedAfterOpeningAMemberStaysWithThatMember() {
        val view = openSummary(nasir)
        val rows = view(R.id.rvMspItem) as RecyclerView
        waitFor("the member") { rows.adapter?.itemCount == 1 }
        // Opening the only member sends the second report request, for that member's team.
        rows.clickRow(0)
        waitFor("Nasir's team") { posted.count { it.first.endsWith("user_wise_summary_report") } == 2 }
        view(R.id.btnStartDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the new range") { posted.count { it.first.endsWith("user_wise_summary_report") } == 3 }
        // The reload for the new range still asks for the opened member (aemp_id 8), not the
        // supervisor.
        assertEquals("8", sent("user_wise_summary_report")["aemp_id"])
    }

    @Test
    fun surveyMenuOpensTheSurveyFormWithTheServersCountriesAndItems() {
        assertTrue(openSurveyForm() is SurveyFormFragment)
        // Opening the form sends two requests, one for the countries and one for the survey items.
        waitFor("the survey lists") { posted.size == 2 }
        // Comparing as sets ignores the order in which the two requests arrived.
        assertEquals(setOf("/api/v1/countryList", "/api/v3/getSurveyItem"), posted.map { it.first }.toSet())
    }

    @Test
    fun aSurveyRateOfOnlyADotAsksForTheMissingFields() {
        val form = openSurveyForm()!!.requireView()
        // A rate made of a single dot is entered with valid MRP and weight, so the rate alone
        // decides the outcome.
        form.findViewById<TextView>(R.id.edtTp).text = "."
        form.findViewById<TextView>(R.id.edtMrp).text = "25"
        form.findViewById<TextView>(R.id.edtWeight).text = "250"
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please fill in all required fields", ShadowToast.getTextOfLatestToast())
    }

    /** Opens the survey menu's form, the server giving one country and one survey item. */
    private fun openSurveyForm(): Fragment? {
        answers["countryList"] = """{"receive_data":{"data":[{"id":2,"cont_name":"Bangladesh"}]}}"""
        answers["getSurveyItem"] = """{"item_list":[{"item_name":"Soap","survey_id":3,"class_id":1}]}"""
        val activity = Robolectric.buildActivity(SurveyNavActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.surveyNavHost)!!
        // Null when the navigation host has no primary fragment, which the first survey test would
        // catch through its type check.
        return host.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun siteVerifyShowsTheOutletToVerify() {
        val site = Site().apply { siteCode = "O-501"; siteName = "Shop A"; ownerName = "Kader"; ownerMobile = "0191"; address = "Road 2" }
        // The Site goes to the screen as an intent extra, and the screen shows its name and
        // address without asking the server.
        val activity = Robolectric.buildActivity(SiteVerifyActivity::class.java, Intent().putExtra("site", site)).setup().get()
        assertEquals("Shop A", activity.findViewById<TextView>(R.id.txtSiteName).text.toString())
        assertEquals("Road 2", activity.findViewById<TextView>(R.id.txtVerifyAddress).text.toString())
    }

    @Test
    fun outletReportOfAMapOutletAsksForThatOutletsSummary() {
        val site = Site().apply { siteId = 501; siteCode = "O-501"; siteName = "Shop A" }
        val activity = Robolectric.buildActivity(OutletReportDetailsActivity::class.java, Intent().putExtra("site", site)).setup().get()
        waitFor("the outlet summary") { posted.isNotEmpty() }
        // Only checks that some field of the latest request carries the site id, whatever its key.
        assertTrue(posted.last().second.values.contains("501"))
    }

    @Test
    fun outletNotePopupShowsTheTappedNotesComments() {
        // The id is also written as a single digit into date_time, so only ids 1 to 9 give a
        // well-formed value.
        fun note(id: Int, title: String) = """{"emp_id":11,"emp_name":"Rahim","note_id":"$id","site_name":"Shop A","date_time":"2024-05-0$id 10:00",
            "status_name":"Open","status_id":1,"title":"$title","note":"$title","assign_status":"done","image_name":"null","type_id":1,"type_name":"Visit"}"""
        // Builds one comment reply holding a comment for each text, all tied to the numeric note
        // id.
        fun comments(id: Int, vararg text: String) = """{"receive_data":{"data":[${text.joinToString(",") {
            """{"emp_id":42,"emp_name":"Sv","note_id":$id,"date_time":"2024-05-09 10:00","comment":"$it"}""" }}]}}"""
        answers["noteList"] = """{"receive_data":{"data":[${note(1, "Shelf")},${note(2, "Price")}]}}"""
        val site = Site().apply { siteId = 501; siteCode = "O-501"; siteName = "Shop A" }
        val activity = Robolectric.buildActivity(OutletReportDetailsActivity::class.java, Intent().putExtra("site", site)).setup().get()
        // Selecting the third tab loads the outlet's notes.
        activity.findViewById<TabLayout>(R.id.tabOutletReport).getTabAt(2)!!.select()
        waitFor("the outlet's notes") { activity.findViewById<ListView>(R.id.lvNoteList)?.adapter?.count == 2 }
        val notes = activity.findViewById<ListView>(R.id.lvNoteList)
        // Lays out the list, taps the row, and returns the comment list from the popup window the
        // Application shadow saw last.
        fun open(position: Int): ListView {
            notes.measure(0, 0); notes.layout(0, 0, 1080, 1920)
            notes.performItemClick(notes.getChildAt(position), position, position.toLong())
            return shadowOf(context as Application).latestPopupWindow.contentView.findViewById(R.id.txtCommentList)
        }
        // Comments are fetched when a note is opened, so the answer must be set before each tap.
        answers["noteCommentList"] = comments(1, "Refilled", "Checked")
        val first = open(0)
        waitFor("the first note's comments") { first.adapter.count == 2 }
        // Dismissing the first popup before the next tap means latestPopupWindow then refers to
        // the second note's popup.
        shadowOf(context as Application).latestPopupWindow.dismiss()
        answers["noteCommentList"] = comments(2, "New price set")
        val second = open(1)
        waitFor("the second note's comments") { second.adapter.count == 1 }
        // sent() returns the latest comment request, which must be for the second note.
        assertEquals("2", sent("noteCommentList")["note_id"])
        assertEquals("New price set", (second.adapter.getItem(0) as NoteComment).comment)
    }

    @Test
    fun attendanceMenuShowsTheUsersAttendanceDays() {
        // The second day has its fields set to the string "null", so the list must cope with a day
        // that has no times.
        answers["employeeAttendance"] = """{"receive_data":{"data":[
            {"type":"P","date":"2024-05-01","start_time":"2024-05-01 09:01:00","end_time":"2024-05-01 18:02:00","off_day":"null","prosess_status_id":2,"processStatus":"Present","leave_reason":"null","iom_reason":"null","holiday_reason":"null","emp_id":42},
            {"type":"A","date":"2024-05-02","start_time":"null","end_time":"null","off_day":"null","prosess_status_id":"null","processStatus":"null","leave_reason":"Sick","iom_reason":"null","holiday_reason":"null","emp_id":"null"}]}}"""
        val activity = Robolectric.buildActivity(AttendanceViewActivity::class.java, Intent().putExtra("data", salesMan().toJson())).setup().get()
        val total = activity.findViewById<TextView>(R.id.tvTotal)
        // The total label counts both days, including the day that has no times.
        waitFor("the attendance days") { total.text.toString() == "Total: 2" }
        assertEquals("42", sent("employeeAttendance")["emp_id"])
        assertEquals(2, activity.findViewById<ListView>(R.id.lvAttendanceList).adapter.count)
    }

    @Test
    fun searchFindsOutletsByText() {
        answers["searchDataList_New"] = """{"receive_data":{"data":[
            {"trn_id":501,"trn_name":"Shop A","owner":"Kader","trn_code":"O-501","mobile":"0191","lat":23.7,"lon":90.4,"type_id":0,"type_name":"Outlet"},
            {"trn_id":502,"trn_name":"Shop B","owner":"Latif","trn_code":"O-502","mobile":"0192","lat":23.8,"lon":90.5,"type_id":0,"type_name":"Outlet"}]}}"""
        val activity = Robolectric.buildActivity(SearchDataActivity::class.java, Intent().putExtra("data", salesMan().toJson())).setup().get()
        // Submitting is false here, so the search starts only when the button is pressed.
        activity.findViewById<SearchView>(R.id.svSearchText).setQuery("shop", false)
        activity.findViewById<View>(R.id.btnSearch).performClick()
        val total = activity.findViewById<TextView>(R.id.tvTotal)
        waitFor("the found outlets") { total.text.toString() == "Total: 2" }
        // The typed text is sent as search_text just as entered.
        assertEquals("shop", sent("searchDataList_New")["search_text"])
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.lvSiteList).adapter!!.itemCount)
    }
}
