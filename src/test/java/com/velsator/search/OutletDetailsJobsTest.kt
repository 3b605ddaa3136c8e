package com.velsator.search

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import com.norlavex.spro.signIn
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.toDateServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The search module's outlet details (SE-3, SE-4, SE-5) as New Order opens them online for an outlet of today's route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OutletDetailsJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** S100 synced, New Order opened online on today's route (Mirpur 1, as the back office plans it) and its first outlet tapped. */
    private fun openFirstOutlet(): Pair<MainMenuActivity, NavController> {
        val server = Backend.forApp()
        // the back office plans Mirpur 1 (outlets 2001 and 2002) for today
        val today = SimpleDateFormat("EEEE", Locale.US).format(Date())
        val routes = server.data.getAsJsonArray("route").map { it.asJsonObject }.filter { it["emp_id"].asInt == 101 }
        val mirpur = routes.single { it["Route_ID"].asInt == 11 }
        routes.single { it["Day"].asString == today }.addProperty("Day", mirpur["Day"].asString)
        mirpur.addProperty("Day", today)
        assertEquals(null, signIn("S100", "river42"))
        var synced = false
        FetchAllData.start(context) { synced = true }
        idleUntil(30_000) { synced }
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        getPref().apply { editor.putBoolean(toDateServer(System.currentTimeMillis()), true); editor.apply() }

        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        val nav = (menu.supportFragmentManager.findFragmentById(com.norlavex.spro.R.id.main_nav_host) as NavHostFragment).navController
        nav.navigate(com.norlavex.spro.R.id.action_navMain_to_order)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(com.norlavex.spro.R.id.btnSave) != null }
        idleFor(1500)
        ShadowDialog.getLatestDialog().findViewById<View>(com.norlavex.spro.R.id.btnSave).performClick()
        idleUntil { menu.findViewById<RecyclerView>(com.norlavex.spro.R.id.rvOutlet)?.adapter?.itemCount == 2 }
        menu.findViewById<RecyclerView>(com.norlavex.spro.R.id.rvOutlet).clickRow(0)

        idleUntil { nav.currentDestination?.id == R.id.navOutletDetails }
        return menu to nav
    }

    private fun MainMenuActivity.text(id: Int, inside: Int = View.NO_ID): String =
        findViewById<View>(if (inside == View.NO_ID) id else inside).let { if (inside == View.NO_ID) it else it.findViewById(id) }
            .let { (it as TextView).text.toString() }

    /** SE-3, SE-5: the outlet's figures, groups, promotions and manager tasks shown; scrolled to the bottom, the check-in is stored and the visit opens. */
    @Test
    fun anOutletOfTodaysRouteShowsItsDetailsAndIsCheckedInAfterReadingThemToTheEnd() {
        val (menu, nav) = openFirstOutlet()
        fun text(id: Int, inside: Int = View.NO_ID) = menu.text(id, inside)
        idleUntil { text(R.id.title) == "BD02001 - Rahman Store" }
        assertEquals("Abdur Rahman", text(R.id.ownerName))
        assertEquals("18450", text(R.id.tvOrderAmount, R.id.summarySales))
        // S100 sells groups 1 and 2 there, group 1 visited two days ago; group 3 is not assigned
        idleUntil { text(R.id.count, R.id.groupVisited) == "(1)" }
        assertEquals(listOf("(1)", "(1)"), listOf(text(R.id.count, R.id.groupMissing), text(R.id.count, R.id.groupNotAssigned)))
        idleUntil { text(R.id.count, R.id.sitePromotionsCard) == "(2)" && text(R.id.count, R.id.managerActivityCard) == "(2)" }
        assertEquals("(2)", text(R.id.count, R.id.nonFocusedItemsCard))

        val checkIn = menu.findViewById<View>(R.id.btnCheckIn)
        assertFalse(checkIn.isEnabled)
        val scroll = menu.findViewById<NestedScrollView>(R.id.scrollView)
        idleFor(500)
        assertTrue(scroll.getChildAt(0).height > scroll.height)
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        assertTrue(checkIn.isEnabled)
        checkIn.performClick()
        idleUntil { nav.currentDestination?.id == com.norlavex.spro.R.id.orderOutletDetailsFragment }
        idleUntil { CommonDao(context).getCheckInOutBySiteAndNoteDec("2001", "Checked in", 1) != null }
        assertNotNull(CommonDao(context).getCheckInOutBySiteAndNoteDec("2001", "Checked in", 1)!!.startTime)
    }

    /** SE-4: the outlet's orders of the period, from its sales summary. */
    @Test
    fun theSalesSummaryOpensTheOutletsOrdersOfThePeriod() {
        val (menu, nav) = openFirstOutlet()
        idleUntil { menu.findViewById<View>(R.id.summarySales) != null }
        menu.findViewById<View>(R.id.summarySales).findViewById<View>(R.id.holderOrder).performClick()
        idleUntil { nav.currentDestination?.id == R.id.navSiteOrderHistory }
        idleUntil { menu.findViewById<RecyclerView>(R.id.rvOrderHistory)?.adapter?.itemCount == 2 }
    }

    /** SE-5: the outlet's manager notes listed in full, one opened with its comments. */
    @Test
    fun aManagerNoteOfTheOutletOpensWithItsComments() {
        val (menu, nav) = openFirstOutlet()
        idleUntil { menu.findViewById<View>(R.id.managerActivityCard)?.findViewById<TextView>(R.id.count)?.text.toString() == "(2)" }
        menu.findViewById<View>(R.id.managerActivityCard).findViewById<View>(R.id.btnExpand).performClick()
        idleUntil { nav.currentDestination?.id == R.id.navAllManagerNote }
        val notes = { menu.findViewById<RecyclerView>(R.id.recyclerView) }
        idleUntil { notes()?.adapter?.itemCount == 2 }
        notes().clickRow(0)
        idleUntil { nav.currentDestination?.id == R.id.navNoteDetails }
        idleUntil { menu.findViewById<RecyclerView>(R.id.rvComments)?.adapter?.itemCount == 2 }
        assertEquals("Put the juice range on the eye-level shelf", menu.text(R.id.tvNote))
    }
}
