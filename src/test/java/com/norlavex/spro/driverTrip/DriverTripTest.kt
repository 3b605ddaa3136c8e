/*
 * Walks the driver's trip screens in order. The driver picks a trip from the list, must tick every
 * item before the save goes through, and then opens the salesmen and the sites of the first one.
 * Each next screen is built from the intent the previous one started, through nextStarted, so the
 * screens pass their data only along that chain. An "up" sync at the end checks the statuses of
 * both trips on the server.
 */
package com.norlavex.spro.driverTrip

import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.Attendance
import com.norlavex.spro.businessObject.AttendanceType
import com.norlavex.spro.businessObject.Employee
import com.norlavex.spro.businessObject.SSLocation
import com.norlavex.spro.businessObject.Trip
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.model.AttendanceModel
import com.norlavex.spro.model.TripModel
import com.norlavex.spro.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** M13: the driver takes a verified trip once every item is collected, then sees its salesmen and their sites. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DriverTripTest {

    @Test
    fun driverCollectsTheTripItemsThenSeesItsSalesmenAndSites() {
        val server = driverSignedIn()
        val context = RuntimeEnvironment.getApplication()
        // The signed-in employee's attendance of type 1, for today at 09:00, is saved before the
        // trip list is opened.
        AttendanceModel(context.contentResolver).saveAttendance(Attendance().apply {
            employee = Employee().apply { empId = User(context).empId }
            attendanceType = AttendanceType().apply { typeId = 1 }
            dateTime = SSCalendar.getCurrentDate() + " 09:00:00"
            ssLocation = SSLocation(23.81, 90.41)
        })
        // The trip on the road has been asked to end, so the next may be taken.
        TripModel(context.contentResolver).driverTripStatusChange(Trip().apply { tripId = 7001 }, 5)

        val trips = Robolectric.buildActivity(TripListActivity::class.java).setup().get()
        val tripRows = trips.findViewById<ListView>(R.id.lvTripList)
        assertEquals(2, tripRows.adapter.count)
        // The second of the two listed rows is picked.
        tripRows.performItemClick(tripRows.adapter.getView(1, null, tripRows), 1, 1)
        val items = Robolectric.buildActivity(DriverTripItemActivity::class.java, nextStarted(trips)).setup().get()
        val itemRows = items.findViewById<ListView>(R.id.lvTripItemList)
        assertEquals(2, itemRows.adapter.count)
        itemRows.adapter.getView(0, null, itemRows).findViewById<CheckBox>(R.id.cbIsCollected).performClick()
        items.findViewById<View>(R.id.btnSave).performClick()
        // With one of the two items ticked, saving is refused with this toast and no next screen.
        assertEquals("Please Collect All Product", ShadowToast.getTextOfLatestToast())
        itemRows.adapter.getView(1, null, itemRows).findViewById<CheckBox>(R.id.cbIsCollected).performClick()
        items.findViewById<View>(R.id.btnSave).performClick()

        // The salesmen screen is built from the intent the save started. Once that screen exists,
        // trip 7002 is stored with status 20.
        val salesmen = Robolectric.buildActivity(TripSalesManActivity::class.java, nextStarted(items)).setup().get()
        assertEquals(20, TripModel(context.contentResolver).trips.tripArray.first { it.tripId == 7002 }.statusId)
        val srRows = salesmen.findViewById<ListView>(R.id.lvTripSalesManList)
        assertEquals(2, srRows.adapter.count)
        srRows.performItemClick(srRows.adapter.getView(0, null, srRows), 0, 0)
        val sites = Robolectric.buildActivity(TripSrOrderSitesActivity::class.java, nextStarted(salesmen)).setup().get()
        val siteRows = sites.findViewById<ListView>(R.id.lvSiteList)
        // The site list of the first salesman holds only Mim Enterprise.
        assertEquals(listOf("Mim Enterprise"), (0 until siteRows.adapter.count).map { (siteRows.adapter.getItem(it) as com.norlavex.spro.businessObject.Site).siteName })

        syncAs(SyncUtils.UP)
        // Both trips are uploaded, keyed by trip id: 7001 with the status 5 set above and 7002
        // with 20.
        assertEquals(mapOf("7001" to "5", "7002" to "20"),
            server.uploaded("api/v1/sync/up/tblt_trip").associate { it["trip_id"].asString to it["status_id"].asString })
    }
}
