/*
 * Tests the outlet-wise delivery screen against UaeBackend. Its answers map is keyed by endpoint
 * name, and calls returns the parameters sent on each request. setUp installs one outlet with one
 * order and two order lines. openOrder starts the screen, waits for both lines and checks the
 * details request. Each test sets the SubmitInvoiceWiseDelivery answer before pressing
 * btnDelivery, then reads back the JSON array sent under invoice_wise_delivery. deliveredSoap
 * returns the quantity and amount of that array's first row.
 */
package com.norlavex.spro.deliveryModule

import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.UaeBackend
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.UaeBackend.calls
import com.norlavex.spro.UaeBackend.waitFor
import com.norlavex.spro.deliveryModule.outletWise.view.OutletWiseDeliveryActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Menu 41: the delivery grid opens order-wise delivery, which loads an outlet's order and delivers it. */
@RunWith(RobolectricTestRunner::class)
class OutletWiseDeliveryTest {
    /**
     * One outlet, ID 12, holding one order, ID 101; openOrder expects exactly these IDs in the
     * details request.
     */
    private val outlets = """[{"OutLet_ID":12,"OutLet_Name":"Shop A","orderIdLists":[{"Order_ID":101,"Order_Code":"ORD-101"}]}]"""
    /**
     * Two lines whose Order_Amt equals quantity × price: 3 × 12.5 = 37.5 and 2 × 40 = 80. Soap
     * comes first, and it is the row the tests read back.
     */
    private val lines = """[
        {"Group_Id":4,"Dealer_Id":7,"Route_Id":3,"Item_Id":1001,"Item_Code":"S1","Item_Name":"Soap","Order_Qty":3,"Item_Factor":12,
         "Unit_Price":12.5,"Promotional_Discount":0,"prom_id":"0","Order_Amt":37.5,"geo_lat":"25.2","geo_lon":"55.3","Item_Stock_B_Qty":"40"},
        {"Group_Id":4,"Dealer_Id":7,"Route_Id":3,"Item_Id":1002,"Item_Code":"O1","Item_Name":"Oil","Order_Qty":2,"Item_Factor":6,
         "Unit_Price":40,"Promotional_Discount":0,"prom_id":"0","Order_Amt":80,"geo_lat":"25.2","geo_lon":"55.3","Item_Stock_B_Qty":"9"}]"""

    @Before
    fun setUp() {
        // Answers are set after UaeBackend.setUp; single tests then replace or add entries before
        // the call they shape.
        UaeBackend.setUp()
        UaeBackend.answers["employeeOutletOrderInfo"] = outlets
        UaeBackend.answers["GetOutletWiseOrderDetails"] = lines
    }

    @After
    fun tearDown() = DBHandler.delete(RuntimeEnvironment.getApplication())

    private fun openOrder(): OutletWiseDeliveryActivity {
        val activity = Robolectric.buildActivity(OutletWiseDeliveryActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the first outlet's order lines") { recycler.adapter!!.itemCount == 2 }
        // Every parameter except S_Date must match exactly. single() also fails if the details
        // were requested more than once.
        assertEquals(mapOf("SR_ID" to "42", "country_id" to "2", "OutLet_ID" to "12", "Order_ID" to "101"),
            calls("GetOutletWiseOrderDetails").single().filterKeys { it != "S_Date" })
        return activity
    }

    @Test
    fun theGridOpensOrderWiseDeliveryWhichDeliversTheLoadedOrder() {
        val menu = Robolectric.buildActivity(DeliveryModuleActivity::class.java).setup().get()
        val grid = menu.findViewById<GridView>(R.id.grid_view_image_text)
        // Position 1 of the grid starts OutletWiseDeliveryActivity. The shadow reports the started
        // intent without running that activity, so openOrder builds its own.
        grid.performItemClick(null, 1, 1)
        assertEquals(OutletWiseDeliveryActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        val activity = openOrder()
        // 3 at 12.5 and 2 at 40
        assertEquals(117.5, activity.findViewById<TextView>(R.id.tvGrossAmount).text.toString().substringAfter(": ").toDouble(), 0.0)

        UaeBackend.answers["SubmitInvoiceWiseDelivery"] = """{"success":1,"message":"Delivered"}"""
        activity.findViewById<TextView>(R.id.btnDelivery).performClick()
        // A second employeeOutletOrderInfo call, the outlet list loaded again, is the sign that
        // the delivery went through.
        waitFor("the delivery and the reload") { calls("employeeOutletOrderInfo").size == 2 }
        val sent = calls("SubmitInvoiceWiseDelivery").single()
        val rows = JSONArray(sent["invoice_wise_delivery"])
        assertEquals(2, rows.length())
        assertEquals("12", rows.getJSONObject(0).getString("outletId"))
        assertEquals("101", rows.getJSONObject(0).getString("invoiceId"))
        // Soap's ordered quantity, 3, is sent unchanged as a string.
        assertEquals("3", rows.getJSONObject(0).getString("deliveryQty"))
        assertEquals("42", sent["SR_ID"])
    }

    @Test
    fun aRefusedDeliveryKeepsTheLinesAndLetsTheUserTryAgain() {
        val activity = openOrder()
        UaeBackend.answers["SubmitInvoiceWiseDelivery"] = """{"success":0,"message":"Stock short"}"""
        val button = activity.findViewById<TextView>(R.id.btnDelivery)
        button.performClick()
        // The button becoming enabled again marks the refusal as handled.
        waitFor("the refusal") { button.isEnabled }
        assertEquals(1, calls("SubmitInvoiceWiseDelivery").size)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
        // Still only one outlet list call: the refused delivery did not trigger a reload.
        assertEquals(1, calls("employeeOutletOrderInfo").size)
    }

    private fun deliveredSoap(activity: OutletWiseDeliveryActivity): Pair<String, String> {
        UaeBackend.answers["SubmitInvoiceWiseDelivery"] = """{"success":1,"message":"Delivered"}"""
        activity.findViewById<TextView>(R.id.btnDelivery).performClick()
        waitFor("the delivery") { calls("SubmitInvoiceWiseDelivery").size == 1 }
        // Row 0 is Soap, the first line of the order.
        val soap = JSONArray(calls("SubmitInvoiceWiseDelivery").single()["invoice_wise_delivery"]).getJSONObject(0)
        return soap.getString("deliveryQty") to soap.getString("deliveryAmount")
    }

    @Test
    fun aQuantityRaisedWithPlusSendsTheFullAmountOfTheNewQuantity() {
        // Soap carries a promotional discount of 5, which the quantity change clears
        UaeBackend.answers["GetOutletWiseOrderDetails"] = lines.replace(""""Promotional_Discount":0,"prom_id":"0","Order_Amt":37.5""",
            """"Promotional_Discount":5,"prom_id":"0","Order_Amt":37.5""")
        val activity = openOrder()
        // One tap on plus takes Soap from 3 to 4. That gives 4 × 12.5 = 50.0, with the discount of
        // 5 no longer taken off.
        activity.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.imgAdd).performClick()
        // 4 at 12.5
        assertEquals("4" to "50.0", deliveredSoap(activity))
    }

    @Test
    fun aQuantityTypedInTheDialogSendsItsAmount() {
        val activity = openOrder()
        activity.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tvQuantity).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Entering 2, below the ordered 3, shows that the dialog's value replaces the line's
        // quantity instead of adding to it.
        dialog.findViewById<EditText>(R.id.edtQuantity).setText("2")
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // 2 at 12.5
        assertEquals("2" to "25.0", deliveredSoap(activity))
    }
}
