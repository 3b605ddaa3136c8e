package com.norlavex.spro.search

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.locationEntry.LocationReportDetailsActivity
import com.norlavex.spro.nextStarted
import com.norlavex.spro.search.msp.view.MspItemNavActivity
import com.norlavex.spro.search.nonMsp.view.NonMspItemNavActivity
import com.norlavex.spro.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** From the Search screen (SearchDataActivity) signed in as S100: an outlet's NPRO history, a user's MSP and all-item sales. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class SearchDataJobsTest {

    /** Searches [text] among [type] (a radio of the screen) and taps the first row found; the row's options dialog. */
    private fun searchAndOpen(type: Int, text: String): View {
        Backend.forApp()
        assertEquals(null, signIn("S100", "river42"))
        val search = Robolectric.buildActivity(SearchDataActivity::class.java).setup().get()
        search.findViewById<android.widget.RadioButton>(type).isChecked = true
        search.findViewById<SearchView>(R.id.svSearchText).setQuery(text, false)
        search.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { search.findViewById<TextView>(R.id.tvTotal).text.toString() == "Total: 1" }
        search.findViewById<RecyclerView>(R.id.lvSiteList).clickRow(0)
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).rootView.also { it.tag = search }
    }

    /** NZ-77: an outlet's last non-productive visits, newest first. */
    @Test
    fun anOutletsNproHistoryListsItsLastNonProductiveVisits() {
        val dialog = searchAndOpen(R.id.radioOutlet, "Karim Store")
        dialog.findViewById<View>(R.id.btnLast6Npro).performClick()
        val npro = Robolectric.buildActivity(NproActivity::class.java, nextStarted(dialog.tag as SearchDataActivity)).setup().get()
        idleUntil { npro.findViewById<TextView>(R.id.tvCount).text.toString() == "Counts: 3" }
        val rows = npro.findViewById<RecyclerView>(R.id.rvLast5Npro)
        assertEquals(3, rows.adapter!!.itemCount)
    }

    /** NZ-78, NZ-79: a user's sales of today by sub category, the MSP report only the must-sell items, the all-item report all. */
    @Test
    fun aUsersMspReportHoldsOnlyTheMustSellItemsOfTheAllItemReport() {
        val dialog = searchAndOpen(R.id.radioUser, "Karim Ahmed")
        val search = dialog.tag as SearchDataActivity
        fun report(button: Int, activity: Class<out android.app.Activity>): Pair<Int, String> {
            dialog.findViewById<View>(button).performClick()
            val report = Robolectric.buildActivity(activity, nextStarted(search)).setup().get()
            GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
            val rows = report.findViewById<View>(R.id.rvMspItem) as RecyclerView
            idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
            return rows.adapter!!.itemCount to report.findViewById<TextView>(R.id.tvTotalAmount).text.toString()
        }
        assertEquals(1 to "Total Amt: 1440.0", report(R.id.btnMspItemReport, MspItemNavActivity::class.java))
        assertEquals(2 to "Total Amt:2040.0", report(R.id.btnAllItemReport, NonMspItemNavActivity::class.java))
    }

    /** NZ-79: an item group opened from the all-item report keeps its items when the screen turns. */
    @Test
    fun anAllItemReportsGroupKeepsItsItemsWhenTheScreenTurns() {
        val dialog = searchAndOpen(R.id.radioUser, "Karim Ahmed")
        dialog.findViewById<View>(R.id.btnAllItemReport).performClick()
        val report = Robolectric.buildActivity(NonMspItemNavActivity::class.java, nextStarted(dialog.tag as SearchDataActivity)).setup()
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        fun rows() = report.get().findViewById<RecyclerView>(R.id.rvMspItem)
        idleUntil { (rows().adapter?.itemCount ?: 0) > 0 }
        rows().clickRow(0)
        idleUntil { (rows().adapter?.itemCount ?: 0) > 0 }
        // Frames come with the clock (Backend.fresh); recreate needs the new window's first frame at once.
        ShadowChoreographer.setPaused(false)
        idleFor(100)
        report.recreate()
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows().adapter!!.itemCount > 0)
    }

    /** M25: a coded location found by its code opens its report with the location's details. */
    @Test
    fun aCodedLocationsReportShowsItsDetails() {
        val dialog = searchAndOpen(R.id.radioOutlet, "LOC-2001")
        dialog.findViewById<View>(R.id.btnReport).performClick()
        val report = Robolectric.buildActivity(LocationReportDetailsActivity::class.java, nextStarted(dialog.tag as SearchDataActivity)).setup().get()
        idleUntil { report.findViewById<TextView>(R.id.txtSiteName).text.toString() == "Name: Mirpur Depot" }
        assertEquals("Type: Depot", report.findViewById<TextView>(R.id.txtType).text.toString())
    }

    /** NZ-75: an outlet search without text lists the outlets around the device's position. */
    @Test
    fun anOutletSearchWithoutTextListsTheOutletsAroundTheDevice() {
        Backend.forApp()
        assertEquals(null, signIn("S100", "river42"))
        val search = Robolectric.buildActivity(SearchDataActivity::class.java).setup().get()
        GPSTrackingService.currentLocation.postValue(Location("gps").apply { latitude = 23.8069; longitude = 90.3687 })
        idleFor(200)
        search.findViewById<View>(R.id.btnSearch).performClick()
        idleUntil { search.findViewById<TextView>(R.id.tvTotal).text.toString() == "Total: 3" }
    }
}
