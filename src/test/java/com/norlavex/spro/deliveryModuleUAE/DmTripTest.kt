/*
 * Tests the delivery man's trip screen, TripNavActivity, against the seeded server, checking the
 * server's tables after each action. openTrip starts the screen with an optional intent.
 * openOutletS501sInvoice adds the van extras for trip TRP-1001 at site 501, then opens that
 * outlet's one invoice. Some tests first post directly to the server's endpoints, receiving the
 * trip or delivering invoices, so the screen opens at a later step. The last test sets user S100's
 * edsg_id to 75 in the data before signing in, and the accept screen then lists baskets.
 */
package com.norlavex.spro.deliveryModuleUAE

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.collectionModuleUAE.view.ManualInvoiceCollectionActivity
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.confirm
import com.norlavex.spro.deliveryModuleUAE.adapter.SkuListAdapter
import com.norlavex.spro.deliveryModuleUAE.view.TripNavActivity
import com.norlavex.spro.idleUntil
import com.norlavex.spro.near
import com.norlavex.spro.post
import com.norlavex.spro.row
import com.norlavex.spro.rowAt
import com.norlavex.spro.signIn
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** D01–D04, A13 (menu 16, DM Trip): the delivery man accepts the loaded trip, delivers at the outlets, may reverse a delivery, and closes the trip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DmTripTest {
    /**
     * With the default intent the screen opens with no extras; callers pass extras to open one
     * outlet.
     */
    private fun openTrip(intent: Intent = Intent(RuntimeEnvironment.getApplication(), TripNavActivity::class.java)) =
        Robolectric.buildActivity(TripNavActivity::class.java, intent).setup().get()

    @Test
    fun acceptingTheVerifiedProductsPutsTheTripOnTheRoad() {
        val server = signedInS100()
        val activity = openTrip()
        idleUntil { activity.findViewById<View>(R.id.btnAccept)?.isShown == true }
        // The accept step lists three products, the same count tvProduct shows after acceptance.
        assertEquals(3, activity.findViewById<View>(R.id.btnAccept).near<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // Every product is ticked through checkAll before the accept press.
        activity.findViewById<CheckBox>(R.id.checkAll).isChecked = true
        activity.findViewById<View>(R.id.btnAccept).performClick()
        // Polled because the status change reaches the server after the click; the outlet and
        // product counts are read only after it.
        idleUntil { server.row("dm_trip", "trip_no", "TRP-1001")["trip_status"].asInt == 20 }
        idleUntil { activity.findViewById<TextView>(R.id.tvOutlet)?.text?.toString() == "2" }
        assertEquals("3", activity.findViewById<TextView>(R.id.tvProduct).text.toString())
    }

    /** The van trip TRP-1001 opened at outlet S501, and its one invoice (INV-5011) tapped open. */
    private fun openOutletS501sInvoice(): TripNavActivity {
        val activity = openTrip(Intent(RuntimeEnvironment.getApplication(), TripNavActivity::class.java)
            .putExtra("from_van", "van_sale_sum").putExtra("site_id_van", 501).putExtra("site_code_van", "S501")
            .putExtra("site_party", 1).putExtra("trip_no_van", "TRP-1001"))
        // One row, INV-5011, the site's only invoice.
        idleUntil { activity.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 1 }
        activity.findViewById<RecyclerView>(R.id.recycler).clickRow(0)
        idleUntil { activity.findViewById<View>(R.id.btnDelivery)?.isShown == true }
        return activity
    }

    @Test
    fun anInvoiceDeliveredAtTheOutletMarksItAndTheOutletDelivered() {
        val server = signedInS100()
        val activity = openOutletS501sInvoice()
        activity.findViewById<View>(R.id.btnDelivery).performClick()
        confirm()
        idleUntil { server.row("dm_invoice", "ORDM_ORNM", "INV-5011")["Status"].asString == "D" }
        assertEquals(24, server.row("dm_invoice_line", "ordd_id", 1)["DELV_QNTY"].asInt)
        // TRP-1001's trip lines in table order: the first two have DELIVERY_STATUS 1, the last two
        // still 0.
        assertEquals(listOf(1, 1, 0, 0), server.table("dm_trip_line").filter { it["trip_no"].asString == "TRP-1001" }.map { it["DELIVERY_STATUS"].asInt })
    }

    /** D02: a line swiped off the invoice takes the other lines of its item with it, and undo puts them all back in place. */
    @Test
    fun aSwipedOffLineTakesItsItemsOtherLinesAndUndoPutsThemBack() {
        val server = signedInS100()
        // The copies are added to the server data before the screen opens, so the screen loads
        // them.
        val lines = server.data.getAsJsonArray("dm_invoice_line")
        val lux = lines.map { it.asJsonObject }.single { it["ordd_id"].asInt == 1 }
        listOf(5, 6).forEach { lines.add(lux.deepCopy().apply { addProperty("ordd_id", it); addProperty("trp_line", it) }) }
        val activity = openOutletS501sInvoice()
        val skus = activity.findViewById<RecyclerView>(R.id.recyclerUndelivered).adapter as SkuListAdapter
        // Lines show in ordd_id order: 1, 2, 5, 6.
        assertEquals(listOf(1L, 2L, 5L, 6L), skus.items.map { it.orddId })
        skus.onItemRemoved(0)
        assertEquals(listOf(2L), skus.items.map { it.orddId })
        // restoreItem puts all three back in their old positions, not at the end of the list.
        skus.restoreItem()
        assertEquals(listOf(1L, 2L, 5L, 6L), skus.items.map { it.orddId })
    }

    @Test
    fun theTripClosesOnceEveryOutletIsDelivered() {
        val server = signedInS100()
        // The trip is received and both invoices are delivered by posting straight to the server,
        // so the screen opens with both outlets already delivered.
        server.post("api/v3/OrderModuleDataUAE/SubmitTripReceived", "TRIP_NO" to "TRP-1001")
        listOf("INV-5011", "INV-5021").forEach { server.post("api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery", "ORDM_ORNM" to it) }
        val activity = openTrip()
        idleUntil { activity.findViewById<TextView>(R.id.tvOutlet)?.text?.toString() == "2" }
        activity.findViewById<View>(R.id.btnEot).performClick()
        confirm()
        idleUntil { server.row("dm_trip", "trip_no", "TRP-1001")["trip_status"].asInt == 30 }
        // btnEot is expected to be disabled once the trip is closed.
        idleUntil { !activity.findViewById<View>(R.id.btnEot).isEnabled }
    }

    /** A13: from the collection that follows a delivery, the delivery is reversed. */
    @Test
    fun aReversedDeliveryPutsTheInvoiceAndItsOutletBackToDeliver() {
        val server = signedInS100()
        // INV-5011 is delivered through the server first, so the collection screen has a delivery
        // to reverse.
        server.post("api/v2/OrderModuleDataUAE/SubmitSiteWiseInvoiceGrvDelivery", "ORDM_ORNM" to "INV-5011")
        val intent = Intent(RuntimeEnvironment.getApplication(), ManualInvoiceCollectionActivity::class.java)
            .putExtra("invoiceOrderId", "INV-5011").putExtra("partyType", 1).putExtra("siteId", 501).putExtra("siteCode", "S501")
        val collection = Robolectric.buildActivity(ManualInvoiceCollectionActivity::class.java, intent).setup().get()
        // The reversal is a menu item of the collection screen, clicked through its shadow.
        shadowOf(collection).clickMenuItem(R.id.delivery_cancel_menu)
        confirm()
        idleUntil { server.row("dm_invoice", "ORDM_ORNM", "INV-5011")["Status"].asString == "N" }
        assertEquals(0, server.row("dm_invoice_line", "ordd_id", 1)["DELV_QNTY"].asInt)
        // The first trip line of site 501 goes back to DELIVERY_STATUS 0.
        assertEquals(0, server.table("dm_trip_line").first { it["SITE_ID"].asInt == 501 }["DELIVERY_STATUS"].asInt)
    }

    /** D01: a delivery man of designation 75 takes the load by its baskets; all of them accepted, the trip is on the road. */
    @Test
    fun aBasketVerifyingDeliveryManAcceptsTheLoadByItsBaskets() {
        val server = Backend.forApp()
        // edsg_id is changed in the server data before signIn, so signing in reads the new value.
        server.data.getAsJsonArray("users").map { it.asJsonObject }.single { it["aemp_usnm"].asString == "S100" }.addProperty("edsg_id", 75)
        // signIn returns null on success; check stops the test otherwise.
        check(signIn("S100", "river42") == null)
        val activity = openTrip()
        // A lambda, so each use finds the basket list again.
        val baskets = { activity.findViewById<RecyclerView>(R.id.rv) }
        idleUntil { baskets()?.adapter?.itemCount == 2 }
        (0..1).forEach { baskets().rowAt(it).findViewById<CheckBox>(R.id.checkbox).isChecked = true }
        baskets().near<View>(R.id.btnAccept).performClick()
        idleUntil { server.row("dm_trip", "trip_no", "TRP-1001")["trip_status"].asInt == 20 }
        // Both of TRP-1001's baskets are stored with status A once accepted.
        assertEquals(listOf("A", "A"), server.table("load_basket").filter { it["trip_code"].asString == "TRP-1001" }.map { it["status"].asString })
        idleUntil { activity.findViewById<TextView>(R.id.tvOutlet)?.text?.toString() == "2" }
    }
}
