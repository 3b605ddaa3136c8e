package com.norlavex.spro.printer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.DriverJobsBackend
import com.norlavex.spro.DriverJobsBackend.Companion.waitFor
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.Utils
import com.norlavex.spro.printer.view.MemoActivity
import com.norlavex.spro.printer.view.PrintMemoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The day's order memos listed with their payable amount and handed to the print screen, against a local server. */
@RunWith(RobolectricTestRunner::class)
class MemoTest {
    private val backend = DriverJobsBackend()
    /**
     * JSON fragment spliced into each order line, so both lines carry the same product fields and
     * differ only in quantity, price, discount and VAT.
     */
    private val line = """"product_name":"Soap","sku_print_name":"SOAP","product_factor":"12","rate":"50.0""""
    private val memos = """{"receive_data":{"data":[{"site_id":501,"outlet_name":"Shop A","outlet_name_bn":"","outlet_address":"Road 1",
        "outlet_address_bn":"","outlet_mobile":"017","outlet_owner":"Karim","outlet_id":"S501","address":"","vat_no":"","excise_no":"",
        "customer_trn":"","dealer_name":"Depot","dealer_mobile":"018","base_name":"Base","dealer_id":"5","sr_id":"S11","sr_name":"Rahim",
        "sr_mobile":"019","rout_name":"R1","zone_code":"Z1","invoice_title":"Invoice","company":"Co","order_date":"2024-05-02",
        "delivery_date":"2024-05-03","order_id":"ORD-9","totla_discount":30.0,"totla_amount":500.0,
        "orderLine":[{"quantity":"6","price":"300.0","discont":"20.0","gst":0,"tvat":15.0,$line},
                     {"quantity":"4","price":"200.0","discont":"10.0","gst":0,"tvat":10.0,$line}],
        "returnLine":[]}]}}"""

    @Before
    fun setUp() {
        backend.start()
        // Each reply must be registered before the activity is built, because the screen asks for
        // it while being set up.
        backend.answers["employeeOrderPrintMemo"] = memos
        // An empty receive_data is enough for the challan request that the screen also makes.
        backend.answers["employeeOrderSummaryPrintChallan"] = """{"receive_data":{}}"""
    }

    @Test
    fun daysMemosAreListedWithTheirPayableAndOpenThePrintScreen() {
        val activity = Robolectric.buildActivity(MemoActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // The reply arrives off the main thread, so the test polls until the adapter holds the
        // single memo from the fixture.
        waitFor("the memos") { list.adapter!!.itemCount == 1 }
        // The date on the date button must be the same value the screen sent as start_date.
        assertEquals(activity.findViewById<TextView>(R.id.btnDate).text.toString(), backend.form("employeeOrderPrintMemo")["start_date"])
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // payable is the total less the discount plus the lines' VAT
        assertEquals(Utils.getPriceFormat(495.0), row.findViewById<TextView>(R.id.txtAmount).text.toString())
        assertEquals("ORD-9", row.findViewById<TextView>(R.id.txtOrderId).text.toString())

        activity.findViewById<View>(R.id.btnPrintMemo).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PrintMemoActivity::class.java.name, next.component!!.className)
        // PrintMemoActivity.memoList is static, so it can be read straight after the click; the
        // fixture's two orderLine entries become two orderProducts.
        assertEquals(2, PrintMemoActivity.memoList!![0].orderProducts!!.size)
    }
}
