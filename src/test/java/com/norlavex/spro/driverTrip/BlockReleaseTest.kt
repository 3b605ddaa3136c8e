/*
 * Checks two screens that handle blocked orders. The first test cancels an over-due blocked order
 * with a reason and checks that the cancellation is uploaded. The second test lowers a line's
 * special discount, checks the budget shown against the server's, and checks that the release is
 * stored and uploaded. Each test signs the driver in against a fresh server through
 * driverSignedIn, drives the screen through its views and dialogs, then runs an "up" sync and
 * reads what the server received.
 */
package com.norlavex.spro.driverTrip

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.norlavex.spro.R
import com.norlavex.spro.businessObject.SalesOrder
import com.norlavex.spro.common.api.syncCommonData
import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.idleUntil
import com.norlavex.spro.model.OverDueBlockOrderModel
import com.norlavex.spro.model.SpecialBlockOrderModel
import com.norlavex.spro.overDueBlock.OverDueBlockActivity
import com.norlavex.spro.specialBlockOrder.SpecialBlockReleaseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** NZ-43 and NZ-93: an over-due blocked order is cancelled with a reason; a special block is released within the budget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class BlockReleaseTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Clicks the row as a user tap would by inflating the row's view for that position. Unlike the
     * taps in the sales order test, it does not idle afterwards, so callers wait themselves where
     * it matters.
     */
    private fun ListView.tap(position: Int) = performItemClick(adapter.getView(position, null, this), position, position.toLong())

    @Test
    fun anOverDueBlockedOrderIsCancelledWithItsReason() {
        val server = driverSignedIn()
        // The cancel reasons come with the common data, as the app's data sync loads them.
        runBlocking { syncCommonData(OrderDao(context), CommonDao(context)) }
        val block = Robolectric.buildActivity(OverDueBlockActivity::class.java).setup().get()
        val orders = block.findViewById<ListView>(R.id.lvBlockOrder)
        // Looks up the row by its order id rather than assuming its position. first throws if
        // OD-9001 is not among the loaded rows.
        val position = (0 until orders.adapter.count).first { (orders.adapter.getItem(it) as SalesOrder).orderId == "OD-9001" }
        orders.tap(position)
        // The cancel button only appears once the tapped order's detail has been shown, so the
        // test waits for it before reading the total.
        idleUntil { block.findViewById<View>(R.id.btnCancel) != null }
        assertEquals("2400.00", block.findViewById<TextView>(R.id.txtTotalGross).text.toString())
        block.findViewById<View>(R.id.btnCancel).performClick()
        // Spinner position 2 is expected to reach the server as cancel_reason "2".
        dialogView<Spinner>(R.id.spCancelReason).choose(2)
        press(DialogInterface.BUTTON_POSITIVE)
        // Once OD-9001 is cancelled, only OD-9002 is left among the over-due blocked orders read
        // back from the content provider.
        assertEquals(listOf("OD-9002"), OverDueBlockOrderModel(context.contentResolver).overDueBlockOrder().orderArray.map { it.orderId })

        syncAs(SyncUtils.UP)
        // single() requires exactly one uploaded row for the table, so a duplicate upload fails
        // the test.
        val cancelled = server.uploaded("api/v1/sync/up/tblt_over_due_block_order").single()
        assertEquals(listOf("OD-9001", "18", "2"), listOf("order_id", "status_id", "cancel_reason").map { cancelled[it].asString })
    }

    @Test
    fun aSpecialBlockIsReleasedWithinTheManagersBudget() {
        val server = driverSignedIn()
        val intent = Intent(context, SpecialBlockReleaseActivity::class.java).putExtra("salesOrder", SalesOrder().apply { orderId = "SB-9101" })
        val release = Robolectric.buildActivity(SpecialBlockReleaseActivity::class.java, intent).setup().get()
        // Waits until the dialog the screen shows on start is no longer showing, before the line
        // list is used.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        // The juice line's special discount is lowered from 240 to 200.
        val lines = release.findViewById<ListView>(R.id.lvBlockOrder)
        lines.tap(0)
        dialogView<EditText>(R.id.etDiscount).setText("200")
        press(DialogInterface.BUTTON_POSITIVE)
        release.findViewById<View>(R.id.btnSave).performClick()
        // The expected balance comes from the server's own budget row for employee 101. For
        // example, a total_budget of 1000 and a budget_spend of 300 would have to show as
        // "700.00".
        val budget = server.table("special_budget").single { it["emp_id"].asInt == 101 }
        assertEquals("%.2f".format(budget["total_budget"].asDouble - budget["budget_spend"].asDouble),
            dialogView<TextView>(R.id.txtBalanceAmount).text.toString())
        assertEquals("260.00", dialogView<TextView>(R.id.txtSpecial).text.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        // Confirming the balance dialog ends the screen.
        assertTrue(release.isFinishing)
        // The stored line for SKU 3001 keeps the edited discount of 200.
        assertEquals(200.0, SpecialBlockOrderModel(context.contentResolver).specialBlockOrderLine(SalesOrder().apply { orderId = "SB-9101" })
            .salesOrderLineArray.first { it.sku.skuId == 3001 }.spOrderDiscount, 0.001)

        syncAs(SyncUtils.UP)
        val released = server.uploaded("api/v1/sync/up/tblt_block_order").single()
        assertEquals(listOf("SB-9101", "1"), listOf("order_id", "status_id").map { released[it].asString })
        assertEquals(260.0, released["special_amount"].asDouble, 0.001)
    }
}
