/*
 * Runs one trip's site work end to end. The work covers delivering and printing an order, taking a
 * return back and collecting, a part payment, how returns are counted per salesman, and return
 * stock. The tests open the site screen through openSite with the trip, salesman and site that the
 * models return. They tap through it with helpers that idle after each click. They check the
 * stored results through the models and the uploaded rows through an "up" sync. The printer is
 * faked either through the static Rongta.rtPrinter, which is reset after each test, or through a
 * bound PrinterService.
 */
package com.norlavex.spro.driverTrip

import android.content.ComponentName
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.norlavex.spro.R
import com.norlavex.spro.idleFor
import com.norlavex.spro.businessObject.Trip
import com.norlavex.spro.common.command.GpCom
import com.norlavex.spro.common.db.DataContract
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.PrinterService
import com.norlavex.spro.dataStore.SyncUtils
import com.norlavex.spro.driverSalesOrder.DriverSalesOrderActivity
import com.norlavex.spro.idleUntil
import com.norlavex.spro.model.CollectionModel
import com.norlavex.spro.model.InvoiceModel
import com.norlavex.spro.model.MarketReturnLineModel
import com.norlavex.spro.model.MarketReturnModel
import com.norlavex.spro.model.SalesOrderModel
import com.norlavex.spro.model.TripItemModel
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.printer.RTPrinter
import com.velsator.core.model.SalesMan
import com.velsator.rongta.Rongta
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** M12: at a site of the trip on the road the driver delivers an order and prints its memo, delivers a return and collects. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DriverSalesOrderTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Fixed trip 7001 with status 20. openSite and the model queries look up its salesmen, sites,
     * returns and stock by this trip.
     */
    private val trip = Trip().apply { tripId = 7001; statusId = 20 }

    @After
    fun noPrinter() {
        // Rongta.rtPrinter is static and outlives a test, so a fake printer set by one test would
        // otherwise still be there in the next.
        Rongta.rtPrinter = null
    }

    /** The site screen for the salesman's site, as the trip's site list opens it. */
    private fun openSite(srId: String, siteName: String): DriverSalesOrderActivity {
        val orders = SalesOrderModel(context.contentResolver)
        // first throws if the salesman or site name is not in the synced data. That makes a
        // missing fixture fail here rather than on the screen.
        val salesMan = orders.tripSalesMan(trip).salesRepresentativeArray.first { it.stuffId == srId }
        val site = orders.getSiteListByTripSalesMan(trip, salesMan).siteArray.first { it.siteName == siteName }
        val intent = Intent(context, DriverSalesOrderActivity::class.java)
            .putExtra("trip", trip).putExtra("salesRepresentative", salesMan).putExtra("site", site)
        return Robolectric.buildActivity(DriverSalesOrderActivity::class.java, intent).setup().get()
    }

    private fun ListView.tap(position: Int) {
        performItemClick(adapter.getView(position, null, this), position, position.toLong())
        // The idle after the click lets the screen's reactions run before the next step reads or
        // taps views.
        idleFor(200)
    }

    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick()
        idleFor(200)
    }

    @Test
    fun anOrderIsDeliveredAndItsMemoPrinted() {
        val server = driverSignedIn()
        val printed = mutableListOf<ByteArray>()
        Rongta.rtPrinter = RTPrinter<Any>().apply {
            setPrinterInterface(object : PrinterInterface<Any?>() {
                // Captures every byte array sent to the printer instead of a port. A null write
                // throws through !!.
                override fun writeMsgAsync(bytes: ByteArray?) { printed += bytes!! }
            })
        }
        val site = openSite("S201", "Karim Store").window.decorView
        site.findViewById<ListView>(R.id.lvOrderList).tap(0)
        site.tap(R.id.btnDeliver)

        // The delivered order is read back for trip 7001, salesman S201 and site 501.
        val order = SalesOrderModel(context.contentResolver).getSlesOrderByTripSalesManSite(7001, "S201", 501).orderArray.single()
        assertEquals(11, order.statusId)
        // 48 juices at 25 less 24 and 40 snacks at 6 less 12, with 5% VAT
        assertEquals(1474.2, order.deliveryAmount, 0.001)
        val invoice = InvoiceModel(context.contentResolver).getSiteInvoice(501, 7001, SalesMan().apply { stuffId = "S201" }).invoiceArray.single()
        assertEquals("SO-7001-1" to 1474.2, invoice.invoiceCode to invoice.invoiceAmount)
        // Delivering 48 juices takes them from the trip's 72, which leaves 24 in stock.
        assertEquals(72 - 48, TripItemModel(context.contentResolver).getDriverTripDetails(7001).tripItemArray.first { it.productId == 3001 }.stockQty)
        // The sync the delivery asks for sends it; then the memo prints what the server holds.
        syncAs(SyncUtils.UP)
        site.tap(R.id.btnPrint)
        // The print dialog is answered with its neutral button.
        press(DialogInterface.BUTTON_NEUTRAL)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Successfully Printed" }
        // single() expects the memo in one write. ISO-8859-1 maps each byte to one character, so
        // the text checks see every byte.
        val memo = String(printed.single(), Charsets.ISO_8859_1)
        assertTrue(memo, memo.contains("Ref Id: SO-7001-1") && memo.contains("Shop Name: Karim Store"))
        assertEquals("11", server.uploaded("api/v1/sync/up/tblt_driver_sales_order").single()["status_id"].asString)
    }

    @Test
    fun aReturnIsDeliveredThenTheSitesCollectionPrinted() {
        val server = driverSignedIn()
        // The real PrinterService is created and registered for binding, so the screen's
        // bindService reaches it. With no port opened, printing the collection ends in the
        // port-not-open error text.
        val printerService = Robolectric.setupService(PrinterService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, PrinterService::class.java), printerService.onBind(null))
        val site = openSite("S202", "Rupa General Store").window.decorView
        site.tap(R.id.btnMarketReturn)
        site.findViewById<ListView>(R.id.lvMarketReturn).tap(0)
        // Half the returned juices (6 of 12 pieces) are taken back.
        site.findViewById<ListView>(R.id.lvReturnOrderLineList).tap(0)
        dialogView<EditText>(R.id.etStockCTN).setText("0")
        // A quantity of 0 cartons and 6 pieces is entered.
        dialogView<EditText>(R.id.etStockPCS).setText("6")
        press(DialogInterface.BUTTON_POSITIVE)
        site.tap(R.id.btnSaveReturnMemo)
        press(DialogInterface.BUTTON_POSITIVE)
        val marketReturn = MarketReturnModel(context.contentResolver).getReturnOrder(trip).marketReturnArray.first { it.returnId == "RT-7001-2" }
        assertEquals(11, marketReturn.statusId)
        // The taken-back pieces appear as one return stock row of 6 for the trip.
        assertEquals(6, TripItemModel(context.contentResolver).getDriverTripGrvDetails(7001).tripItemArray.single().stockQty)

        // The invoice of 756 less the credit note of 157.50 (6 pieces at 25 with 5% VAT) is collected.
        site.tap(R.id.btnInvoice)
        // Worked through: 6 × 25 = 150, and with 5% VAT that is 157.50. So 756 − 157.50 = 598.5,
        // which is prefilled as the amount.
        assertEquals("598.5", site.findViewById<EditText>(R.id.etAmount).text.toString())
        site.tap(R.id.btnCollect)
        site.tap(R.id.btnPrintCollection)
        assertEquals(GpCom.getErrorText(GpCom.ERROR_CODE.PORT_IS_NOT_OPEN), ShadowToast.getTextOfLatestToast())
        val salesMan = SalesOrderModel(context.contentResolver).tripSalesMan(trip).salesRepresentativeArray.first { it.stuffId == "S202" }
        assertEquals(598.5, CollectionModel(context.contentResolver).siteCollection(
            SalesOrderModel(context.contentResolver).getSiteListByTripStatus(trip).siteArray.first { it.siteId == 503 }, salesMan).amount, 0.001)

        syncAs(SyncUtils.UP)
        assertEquals("11", server.uploaded("api/v1/sync/up/tblt_driver_return_order").single()["status_id"].asString)
        assertEquals("598.5", server.uploaded("api/v1/sync/up/tblt_driver_collection").single()["amount"].asString)
    }

    @Test
    fun aPartCollectedInvoiceShowsWhatIsLeftAndItsReceiptNeedsThePrinter() {
        driverSignedIn()
        // The site's return was settled earlier, so its invoice of 756 is open for collection.
        MarketReturnModel(context.contentResolver).run { returnOrderStatusChange(getReturnOrder(trip).marketReturnArray.first { it.returnId == "RT-7001-2" }, 11) }
        val site = openSite("S202", "Rupa General Store").window.decorView
        site.tap(R.id.btnInvoice)
        site.findViewById<EditText>(R.id.etAmount).setText("500")
        site.tap(R.id.btnCollect)
        // 500 of the invoice of 756 collected leaves 256 unpaid.
        val invoices = site.findViewById<ListView>(R.id.lvInvoice)
        // Worked through: 756 − 500 = 256, shown with two decimals as "256.00".
        assertEquals("256.00", invoices.adapter.getView(0, null, invoices).findViewById<TextView>(R.id.txtNotPaid).text.toString())
        // No printer service answers the bind, so the receipt is not sent.
        site.tap(R.id.btnPrintCollection)
        // Here no service is registered for the bind, unlike in the return test, so the screen
        // reports that no printer is connected.
        assertEquals("Printer not connected", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSalesmansSiteCountsOnlyHisOwnReturns() {
        driverSignedIn()
        val resolver = context.contentResolver
        // S201 also takes back goods at S202's Rupa General Store.
        resolver.insert(DataContract.DriverReturnOrderEntry.CONTENT_URI, ContentValues().apply {
            // A return of status 23 by S201 is inserted for site 503, which is S202's Rupa General
            // Store.
            put("return_id", "RT-7001-9"); put("trip_id", 7001); put("sr_id", "S201"); put("site_id", 503); put("status_id", 23)
        })
        val orders = SalesOrderModel(resolver)
        val salesMan = orders.tripSalesMan(trip).salesRepresentativeArray.first { it.stuffId == "S202" }
        // S202's count for site 503 stays at 1, so the inserted return by S201 is not counted for
        // him.
        assertEquals(1, orders.getSiteListByTripSalesMan(trip, salesMan).siteArray.single { it.siteId == 503 }.grvOrderCount)
    }

    @Test
    fun aReturnIsAddedToTheStockOfItsOwnReturnType() {
        driverSignedIn()
        val resolver = context.contentResolver
        // 5 juices were collected on the trip before under another return type.
        resolver.insert(DataContract.DriverTripGrvDetailsEntry.CONTENT_URI, ContentValues().apply {
            // A stock row of 5 collected juices (product 3001) with return type 2 is inserted for
            // trip 7001.
            put("trip_id", 7001); put("product_code", 3001); put("return_type", 2); put("collected_qty", 5)
        })
        val marketReturn = MarketReturnModel(resolver).getReturnOrder(trip).marketReturnArray.first { it.returnId == "RT-7001-2" }
        val lines = MarketReturnLineModel(resolver).getReturnOrderLine(marketReturn)
        lines.marketReturnLineArray.single().qtyDelivered = 6
        // Saving the line with 6 delivered updates the trip's return stock.
        MarketReturnLineModel(resolver).updateReturnOrderLine(marketReturn, lines)
        // Only one return stock row is expected, holding 6 + 5 = 11.
        assertEquals(6 + 5, TripItemModel(resolver).getDriverTripGrvDetails(7001).tripItemArray.single().stockQty)
    }
}
