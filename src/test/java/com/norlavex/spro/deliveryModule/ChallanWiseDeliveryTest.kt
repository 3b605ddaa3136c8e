/*
 * Runs the challan-wise delivery screen end to end. The test types one day into both date fields,
 * searches, and waits for three item rows. It then taps btnDelivery and polls the signedInS100
 * server until every outlet_order row is marked delivered. The last assertion requires exactly one
 * call to the challan-wise submit endpoint.
 */
package com.norlavex.spro.deliveryModule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.deliveryModule.challanWise.view.ChallanWiseDeliveryActivity
import com.norlavex.spro.idleUntil
import com.norlavex.spro.signedInS100
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A18 (menu 41, Summary Delivery): the SR's open orders of a date range, summed per item, delivered at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ChallanWiseDeliveryTest {
    @Test
    fun theDaysChallanListsEachItemOnceAndDeliversItsOrders() {
        val server = signedInS100()
        val activity = Robolectric.buildActivity(ChallanWiseDeliveryActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.edtFromDate).text = "2024-06-02"
        activity.findViewById<TextView>(R.id.edtToDate).text = "2024-06-02"
        activity.findViewById<View>(R.id.btnSearch).performClick()
        val items = activity.findViewById<RecyclerView>(R.id.recycler)
        // Three rows are the items after summing, one per item, not one per order.
        idleUntil { items.adapter?.itemCount == 3 }
        activity.findViewById<View>(R.id.btnDelivery).performClick()
        idleUntil { server.table("outlet_order").all { it["delivered"].asInt == 1 } }
        assertEquals(1, server.count("api/v2/OrderModuleData/SubmitChallanWiseDelivery"))
    }
}
