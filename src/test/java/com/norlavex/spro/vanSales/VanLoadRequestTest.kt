package com.norlavex.spro.vanSales

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleUntil
import com.norlavex.spro.rowAt
import com.norlavex.spro.signedInS100
import com.norlavex.spro.vanSales.view.VanSalesNavActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** NZ-102 (menu 17, Request): the van seller picks an item of the van's list and sends the load request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VanLoadRequestTest {
    @Test
    fun aPickedItemGoesOutAsALoadRequestOfTheRunningTrip() {
        val server = signedInS100()
        val activity = Robolectric.buildActivity(VanSalesNavActivity::class.java).setup().get()
        // The header reads the trip id followed by its code in brackets, so the clicks below act
        // on the trip the server returned.
        idleUntil { activity.findViewById<TextView>(R.id.tvTripId).text.toString() == "2001 (VTR-2001)" }
        activity.findViewById<View>(R.id.btnRequest).performClick()
        // This is a lambda rather than a value because the list is looked up again on each poll,
        // and it may not exist until the request screen is shown.
        val items = { activity.findViewById<RecyclerView>(R.id.listviewUae) }
        idleUntil { items()?.adapter?.itemCount == 3 }
        // A tap picks the item with one carton (12 pieces).
        items().rowAt(0).performClick()
        activity.findViewById<View>(R.id.btnNext).performClick()
        // Confirm only exists once the screen after Next is showing.
        idleUntil { activity.findViewById<View>(R.id.btnConfirm) != null }
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { server.count("api/v3/vanLoadDataSave") == 1 }
        val sent = server.uploaded("api/v3/vanLoadDataSave")[0]
        assertEquals("2001", sent["trip_id"].asString)
        // line_data arrives as a JSON string inside the form, so it is parsed again, and single()
        // also checks that exactly one line was sent.
        val line = JsonParser.parseString(sent["line_data"].asString).asJsonArray.single().asJsonObject
        // Product 1001 at 12 pieces is the one carton picked above.
        assertEquals(listOf(1001, 12), listOf(line["product_id"].asInt, line["order_qty"].asInt))
        assertEquals("Pending", server.table("van_load_request").last()["status"].asString)
        // Sent, the dashboard shows again.
        idleUntil { activity.findViewById<View>(R.id.btnRequest) != null }
    }
}
