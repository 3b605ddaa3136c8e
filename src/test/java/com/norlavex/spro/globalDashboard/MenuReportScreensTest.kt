/*
 * Tests what several report screens and the new dashboard module load and show for S100. A @Before
 * step gives every test a fresh server and a signed-in session; one test changes the server's data
 * before opening its screen. The older screens are built directly with the salesman as JSON. The
 * new dashboard is opened as the main menu opens it, through openFromMenu, and its fragments are
 * reached through current(). Rows are found by searching the view tree for the RecyclerView whose
 * adapter has a given type. Every check waits with idleUntil, because the figures arrive after the
 * screens are drawn.
 */
package com.norlavex.spro.globalDashboard

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Site
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.globalDashboard1.GlobalDashboard1Activity
import com.norlavex.spro.halfDay.HalfDayReportNavActivity
import com.norlavex.spro.idleUntil
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.norlavex.spro.worknote.view.NoteActivity
import com.velsator.core.model.SalesMan
import com.velsator.dashboard.presentation.TeamDashboardFragment
import com.velsator.dashboard.presentation.adapter.AttendDayAdapter
import com.velsator.dashboard.presentation.adapter.AttendReportAdapter
import com.velsator.dashboard.presentation.adapter.CategoryBaseAdapter
import com.velsator.dashboard.presentation.adapter.NDReportAdapter
import com.velsator.dashboard.presentation.adapter.OutletPagingAdapter
import com.velsator.dms.current
import com.velsator.dms.openFromMenu
import com.velsator.dashboard.R as DR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.norlavex.spro.target.TargetFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Main menu 3, 9, 10, 49 and 65 (Dashboard New) with S100 against the stand-in server: what each screen loads and shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class MenuReportScreensTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The salesman handed to the older dashboards as JSON; JUnit builds a new test instance for
     * each test, so the change made to it in the target test stays in that test.
     */
    private val s100 = SalesMan().apply { employId = 101; stuffId = "S100"; name = "Rahim Uddin"; roleId = 1; countryId = 2 }
    private lateinit var server: StandInServer

    /**
     * Runs before each test, so each starts signed in with its own server, whose data a test may
     * change before opening a screen.
     */
    @Before
    fun signInAsS100() {
        server = Backend.forApp()
        assertNull(signIn("S100", "river42"))
    }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTheDayAndItsSalesmanCardListsTheTeam() {
        val screen = Robolectric.buildActivity(GlobalDashboardActivity::class.java, Intent(context, GlobalDashboardActivity::class.java)
            .putExtra("data", s100.toJson())).setup().get()
        // The total of 20 sites is used as the sign that the day's figures have arrived.
        idleUntil { screen.text(R.id.tvTotalSite) == "20" }
        assertEquals("9", screen.text(R.id.tvMemo))

        screen.findViewById<View>(R.id.cardSR).performClick()
        // The lookups are null-safe because the SR list may not be in the view until the card's
        // content is shown.
        idleUntil { screen.findViewById<ListView>(R.id.lvSrList)?.adapter?.count == 2 }
        assertEquals("80", screen.text(R.id.txtOutlet))
    }

    @Test
    fun dashboardOneShowsTheTeamsSiteVisits() {
        val screen = Robolectric.buildActivity(GlobalDashboard1Activity::class.java, Intent(context, GlobalDashboard1Activity::class.java)
            .putExtra("data", s100.toJson())).setup().get()
        idleUntil { screen.findViewById<ListView>(R.id.lvSrList).adapter.count == 2 }
        assertEquals("44", screen.text(R.id.txtVisited))
    }

    @Test
    fun halfDayReportShowsBothHalvesOfToday() {
        val screen = Robolectric.buildActivity(HalfDayReportNavActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnHalfDay).performClick()
        // The prefix and the Double formatting are part of the text, so 11250.0 must show with its
        // trailing .0.
        idleUntil { screen.findViewById<TextView>(R.id.tvHalfOrdAmt)?.text?.toString() == "Ordered Amt: 11250.0" }
        assertEquals("Ordered Amt: 7200.0", screen.text(R.id.tvHalfOrdAmtSecond))
    }

    /** Menu 3's host opened by an outlet's Note tile, which hands on its site: that outlet's notes of the week. */
    @Test
    fun activityListsTheOutletsNotesOfTheWeek() {
        val site = Site().apply { siteId = 1001; siteCode = "O1001"; siteName = "Karim Store" }
        val screen = Robolectric.buildActivity(NoteActivity::class.java, Intent(context, NoteActivity::class.java).putExtra("site", site))
            .setup().get()
        // Notes are loaded only after Search is pressed, for the site passed in the intent.
        screen.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { screen.findViewById<ListView>(R.id.lvNoteList).adapter.count == 1 }
    }

    /** Menu 65 opened as the main menu opens it, on S100's own summary once its figures have come. */
    private fun dashboardNew() = openFromMenu(R.id.action_navMain_to_moduleDashboard).also { host ->
        idleUntil { host.current()?.view?.findViewById<TextView>(DR.id.dayPresent)?.text?.toString() == "21" }
    }

    private fun androidx.fragment.app.Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    /** The list of this screen that shows rows of [type]. */
    private fun View.list(type: Class<*>): RecyclerView? = when {
        this is RecyclerView && type.isInstance(adapter) -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.list(type) }
        else -> null
    }

    @Test
    fun dashboardNewShowsMySummaryWithTheCategoryOrders() {
        val summary = dashboardNew().current()!!.requireView()
        fun shown(id: Int) = summary.findViewById<TextView>(id).text.toString()
        // the category orders' total, and the outlets visited, each from its own call
        idleUntil { shown(DR.id.totalOrderAmountCG) == "৳ 18.4K" && shown(DR.id.shopVisitedCnt) == "44" }
    }

    @Test
    fun dashboardNewMySummaryEndsTheCategoryLoadingOnADayWithoutCategoryOrders() {
        // Category orders are set to an empty array before the screen opens, so the progress
        // indicator must hide even when nothing comes.
        server.data.add("category_order", JsonArray())
        val summary = dashboardNew().current()!!.requireView()
        idleUntil { summary.findViewById<View>(DR.id.progressCategory).visibility == View.GONE }
    }

    @Test
    fun dashboardNewTeamTabEndsTheCategoryLoadingWhenTheTeamOrderedNoCategory() {
        // Signed in as M104 instead, whose team ordered no category; the team tab sits in the
        // current fragment's child manager.
        val host = openFromMenu(R.id.action_navMain_to_moduleDashboard, "M104", "hill55")
        fun team() = host.current()?.childFragmentManager?.fragments?.filterIsInstance<TeamDashboardFragment>()?.singleOrNull()?.view
        idleUntil { team()?.findViewById<View>(DR.id.progressCategory)?.visibility == View.GONE }
    }

    @Test
    fun dashboardNewNdReportShowsTheDaysUnderTheirWeekHeaders() {
        val summary = dashboardNew().current()!!.requireView()
        idleUntil { summary.list(NDReportAdapter::class.java)?.adapter?.itemCount == 3 }
        assertEquals(View.VISIBLE, summary.findViewById<View>(DR.id.ndReportHeader).visibility)
    }

    @Test
    fun dashboardNewCategoryCardShowsEachCategorysGrowth() {
        val host = dashboardNew()
        // Tapping the card moves to another destination, so current() is read again afterwards.
        host.current()!!.tap(DR.id.cardViewCategoryClick)
        idleUntil { host.current()!!.requireView().list(CategoryBaseAdapter::class.java)?.adapter?.itemCount == 2 }
    }

    @Test
    fun dashboardNewAttendanceCardListsTheDaysAttendance() {
        val host = dashboardNew()
        host.current()!!.tap(DR.id.cardAttendanceReport)
        idleUntil { host.current()?.view?.list(AttendDayAdapter::class.java)?.adapter?.itemCount == 1 }
    }

    @Test
    fun dashboardNewAttendanceReportOpensTheDaysOfTheSearchedPerson() {
        val host = dashboardNew()
        host.navController.navigate(DR.id.navAttendReport)
        fun list() = host.current()?.view?.list(AttendReportAdapter::class.java)
        idleUntil { list()?.adapter?.itemCount == 2 }
        val search = host.current()!!.requireView().findViewById<TextView>(DR.id.searchBar)
        // Setting the text filters the list from 2 rows down to the 1 that matches.
        search.text = "Rahim"
        idleUntil { list()?.adapter?.itemCount == 1 }
        search.text = "Karim"
        idleUntil { list()?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(DR.id.name)?.text == "Karim Ahmed" }
        // Tapping the first matched row opens that person's attendance days.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Karim Ahmed's one day, not Rahim Uddin's
        idleUntil { (host.current()?.view?.list(AttendDayAdapter::class.java)?.adapter as? AttendDayAdapter)?.currentList?.map { it.startTime } == listOf("09:00:00") }
    }

    @Test
    fun dashboardNewVisitCardListsTheOutlets() {
        val host = dashboardNew()
        host.current()!!.tap(DR.id.visitSummaryCardClick)
        idleUntil { host.current()?.view?.list(OutletPagingAdapter::class.java)?.adapter?.itemCount == 3 }
    }

    /** NZ-95: the target dashboard, in the dashboard's place, shows S100's target, achievement and shortfall. */
    @Test
    fun targetDashboardShowsTheShortfallOfTheTarget() {
        val screen = Robolectric.buildActivity(GlobalDashboardActivity::class.java, Intent(context, GlobalDashboardActivity::class.java)
            .putExtra("data", s100.toJson())).setup().get()
        idleUntil { screen.text(R.id.tvTotalSite) == "20" }
        // The target fragment replaces the dashboard's content after it has loaded.
        screen.supportFragmentManager.beginTransaction().replace(R.id.container, TargetFragment.newInstance(s100.apply { employCode = 101 })).commit()
        // The shortfall is the target less the achievement, 50000 − 42000 = 8000. While the view
        // is absent, the text reads "null" and the wait continues.
        idleUntil { screen.findViewById<TextView>(R.id.txtShortfall)?.text.toString() == "8000" }
        assertEquals(listOf("50000", "42000"), listOf(screen.text(R.id.txtTarget), screen.text(R.id.txtAchiveAmount)))
    }
}
