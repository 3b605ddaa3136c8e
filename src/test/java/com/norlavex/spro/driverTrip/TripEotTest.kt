/*
 * Tests ending a driver's trip and opening the driver menu. The first test writes a finished day
 * straight through the models: orders delivered, returns taken back in full, and a collection for
 * each cash site. It then opens the end-of-trip screen, checks each tab, requests the end of the
 * trip, and checks the new status locally and in the rows synced up. The second test only checks
 * that the menu's buttons reach the trip-create screen and its start dialog.
 */
package com.norlavex.spro.driverTrip

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.norlavex.spro.R
import com.norlavex.spro.idleFor
import com.norlavex.spro.businessObject.Collection
import com.norlavex.spro.businessObject.InvoiceList
import com.norlavex.spro.businessObject.Trip
import com.norlavex.spro.businessObject.TripItem
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.driver.dialog.TripStartDialog
import com.norlavex.spro.driver.view.DriverNavActivity
import com.norlavex.spro.driver.view.TripCreateFragment
import com.norlavex.spro.idleUntil
import com.norlavex.spro.model.CollectionModel
import com.norlavex.spro.model.MarketReturnLineModel
import com.norlavex.spro.model.MarketReturnModel
import com.norlavex.spro.model.SalesOrderModel
import com.norlavex.spro.model.TripModel
import com.norlavex.spro.tripEot.TripEotActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** M11: the driver's trip ends once its work is done, its returned goods shown; the driver menu opens its trip screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class TripEotTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The pause after the click lets work posted by the click run before the next lookup.
     */
    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        idleFor(200)
    }

    @Test
    fun theTripEndsOnceItsWorkIsDoneAndShowsTheGoodsReturned() {
        val server = driverSignedIn()
        val resolver = context.contentResolver
        // Only the id and status are set; the models below use this trip to find its orders,
        // returns and sites.
        val trip = Trip().apply { tripId = 7001; statusId = 20 }
        // The day's work as the site screens save it: orders delivered, returns taken back whole, cash sites collected.
        val orders = SalesOrderModel(resolver)
        // Only orders in status 23 are moved, to status 11, with their full order amount.
        orders.getSlesOrder(trip).orderArray.filter { it.statusId == 23 }.forEach { orders.salesOrderStatusChange(it, 11, it.orderAmount, 0) }
        val returns = MarketReturnModel(resolver)
        val returnLines = MarketReturnLineModel(resolver)
        for (marketReturn in returns.getReturnOrder(trip).marketReturnArray) {
            val lines = returnLines.getReturnOrderLine(marketReturn)
            // Setting each delivered quantity to the ordered one marks the return as taken back
            // whole.
            lines.marketReturnLineArray.forEach { it.qtyDelivered = it.qtyOrdered }
            returnLines.updateReturnOrderLine(marketReturn, lines)
            // The lines are saved before the status change, so the return reaches status 11 with
            // its quantities in place.
            returns.returnOrderStatusChange(marketReturn, 11)
        }
        // Only sites with the cash collection type get a collection, and each is saved with an
        // empty invoice list.
        for (site in orders.getSiteListByTripStatus(trip).siteArray.filter { it.collectionType == "cash" }) {
            CollectionModel(resolver).driverCollectionEntry(Collection().apply {
                // The id is built from the site id, so every cash site gets its own collection.
                collectionId = "C-${site.siteId}"; tripId = 7001; siteId = site.siteId; this.site = site; srId = site.srId; date = "2025-01-15"
            }, InvoiceList())
        }

        // The decor view is used so tap can find views in any tab of the screen.
        val eot = Robolectric.buildActivity(TripEotActivity::class.java).setup().get().window.decorView
        eot.tap(R.id.btnReturnStock)
        val returned = eot.findViewById<ListView>(R.id.lvStock).adapter.getItem(0) as TripItem
        assertEquals(3001 to 24, returned.productId to returned.stockQty)
        eot.tap(R.id.btnSite)
        assertEquals(3, eot.findViewById<ListView>(R.id.lvSiteList).adapter.count)
        eot.tap(R.id.btnCollection)
        // Two collections, one for each cash site entered above.
        assertEquals(2, eot.findViewById<ListView>(R.id.lvCollection).adapter.count)
        eot.tap(R.id.btnEOT)
        // Done over total: all 3 orders and both cash collections are complete, and the screen
        // expects that before allowing the request.
        assertEquals("3/3", eot.findViewById<TextView>(R.id.txtOrderCount).text.toString())
        assertEquals("2/2", eot.findViewById<TextView>(R.id.txtCashCollectionCount).text.toString())
        eot.tap(R.id.btnEotRequest)
        // The request completes after the click, so the test waits for its success toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "EOT Requested Successful" }
        assertEquals(5, TripModel(resolver).trips.tripArray.first { it.tripId == 7001 }.statusId)

        syncAs(SyncUtils.UP)
        // single with a predicate fails unless exactly one uploaded trip row is trip 7001.
        assertEquals("5", server.uploaded("api/v1/sync/up/tblt_trip").single { it["trip_id"].asString == "7001" }["status_id"].asString)
        assertEquals(2, server.count("api/v1/sync/up/tblt_driver_return_order"))
    }

    @Test
    fun theDriverMenuOpensTheTripStartScreen() {
        val menu = Robolectric.buildActivity(DriverNavActivity::class.java).setup().get()
        menu.window.decorView.tap(R.id.btnTripCreate)
        // The nav host's primary navigation fragment is its current destination, here the
        // trip-create screen.
        val host = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TripCreateFragment)
        menu.window.decorView.tap(R.id.btnStartTrip)
        // The start dialog is added to the activity's fragment manager, not the nav host's.
        assertTrue(menu.supportFragmentManager.fragments.any { it is TripStartDialog })
    }
}
