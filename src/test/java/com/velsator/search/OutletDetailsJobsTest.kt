package com.velsator.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.mainManu.MainMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search module's outlet details (SE-3, SE-4, SE-5) as New Order opens them online for an outlet of today's route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OutletDetailsJobsTest {
    private val context get() = RuntimeEnvironment.getApplication()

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

    /** The outlet's orders of the period, opened from its sales summary once they are listed. */
    private fun openOrderHistory(): Pair<MainMenuActivity, NavController> {
        val (menu, nav) = openFirstOutlet()
        idleUntil { menu.findViewById<View>(R.id.summarySales) != null }
        menu.findViewById<View>(R.id.summarySales).findViewById<View>(R.id.holderOrder).performClick()
        idleUntil { nav.currentDestination?.id == R.id.navSiteOrderHistory }
        idleUntil { menu.findViewById<RecyclerView>(R.id.rvOrderHistory)?.adapter?.itemCount == 2 }
        return menu to nav
    }

    /** SE-4: the outlet's orders of the period, from its sales summary. */
    @Test
    fun theSalesSummaryOpensTheOutletsOrdersOfThePeriod() {
        openOrderHistory()
    }

    /** SE-4: in the item search, a text typed after a keyboard search (its typing already searched) is searched too. */
    @Test
    fun theItemSearchSearchesATextTypedAfterAKeyboardSearch() {
        val (menu, nav) = openOrderHistory()
        val search = { menu.findViewById<EditText>(R.id.search) }
        search().setText("Mango")
        search().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { nav.currentDestination?.id == R.id.navItemSearch && search()?.text.toString() == "Mango" }
        val items = { menu.findViewById<RecyclerView>(R.id.rvItems)?.adapter?.itemCount }
        idleUntil { items() == 2 }
        idleFor(2500)
        search().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        search().setText("Crackers")
        idleFor(3000)
        assertEquals(1, items())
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
