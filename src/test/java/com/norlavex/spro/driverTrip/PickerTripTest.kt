/*
 * Tests the picker's trip flow: a trip is picked from the list, an item's confirmed quantity is
 * edited in a dialog, and saving verifies the trip. The first test checks the status 31 in the
 * local trip table and then in the rows synced up. The second test checks that an out-of-range
 * quantity leaves the item untouched. Both tests reach the item screen through openTrip8101, which
 * opens it from the same intent the list started.
 */
package com.norlavex.spro.driverTrip

import android.content.DialogInterface
import android.widget.EditText
import android.widget.ListView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.TripItem
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.model.TripModel
import com.norlavex.spro.nextStarted
import com.norlavex.spro.trip.PickerTripListActivity
import com.norlavex.spro.trip.TripItemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** NZ-96: the picker confirms a trip's quantities and verifies it; the trip goes up verified (31). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class PickerTripTest {

    @Test
    fun pickerConfirmsTheItemsAndVerifiesTheTrip() {
        val server = driverSignedIn()
        val items = openTrip8101()
        val itemRows = items.findViewById<ListView>(R.id.lvTripItemList)
        // Trip 8101 holds three items; row 2 is the item edited by both tests.
        assertEquals(3, itemRows.adapter.count)
        // Two cartons and four pieces of mango juice (24 a carton, last by name) are confirmed instead of four cartons.
        itemRows.performItemClick(itemRows.adapter.getView(2, null, itemRows), 2, 2)
        // With 24 pieces a carton, 2 cartons and 4 pieces make 2 × 24 + 4 = 52 pieces, the
        // confirm_qty expected for product 3001 after the sync.
        dialogView<EditText>(R.id.etStockCTN).setText("2")
        dialogView<EditText>(R.id.etStockPCS).setText("4")
        press(DialogInterface.BUTTON_POSITIVE)
        // Saving is what sets the trip's status to 31 and closes the screen.
        items.findViewById<android.view.View>(R.id.btnSave).performClick()
        assertTrue(items.isFinishing)

        // Read from the local trip table before any sync, so the status is known to be set on the
        // device first.
        val trip = TripModel(RuntimeEnvironment.getApplication().contentResolver).pickerTrips.tripArray.first { it.tripId == 8101 }
        assertEquals(31, trip.statusId)
        syncAs(SyncUtils.UP)
        assertEquals("31", server.uploaded("api/v1/sync/up/tblt_picker_trip").single()["status_id"].asString)
        val confirmed = server.uploaded("api/v1/sync/up/tblt_picker_trip_details").associate { it["product_id"].asString to it["confirm_qty"].asString }
        assertEquals("52", confirmed["3001"])
    }

    @Test
    fun aQuantityTooLongForAnIntLeavesTheItemAsItWas() {
        driverSignedIn()
        val itemRows = openTrip8101().findViewById<ListView>(R.id.lvTripItemList)
        // Captured before the dialog opens, so the assertion can show the failed entry changed
        // nothing.
        val before = (itemRows.adapter.getItem(2) as TripItem).confirmQty
        itemRows.performItemClick(itemRows.adapter.getView(2, null, itemRows), 2, 2)
        // 99999999999 is above Int's largest value of 2147483647, so it cannot be held as an Int
        // quantity.
        dialogView<EditText>(R.id.etStockCTN).setText("99999999999")
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(before, (itemRows.adapter.getItem(2) as TripItem).confirmQty)
    }

    /** Opens the picker's trip list and, from it, the items of trip 8101. */
    private fun openTrip8101(): TripItemActivity {
        val trips = Robolectric.buildActivity(PickerTripListActivity::class.java).setup().get()
        val tripRows = trips.findViewById<ListView>(R.id.lvPickerTripList)
        assertEquals(2, tripRows.adapter.count)
        // The latest trip comes first; the second is trip 8101.
        tripRows.performItemClick(tripRows.adapter.getView(1, null, tripRows), 1, 1)
        // nextStarted gives the intent the list screen started on the row click, so the item
        // screen gets the same extras the list put in.
        return Robolectric.buildActivity(TripItemActivity::class.java, nextStarted(trips)).setup().get()
    }
}
