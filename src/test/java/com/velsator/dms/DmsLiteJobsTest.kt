/*
 * Drives the app's DMS Lite screens from the main menu under Robolectric against the server from
 * Backend.forApp, then checks what the screens show and what the server stored or received. Each
 * test starts on DmsLiteHomeFragment, and screen() reads the navigation host's current fragment.
 * tap, idleUntil and idleFor move the main looper forward, and every test waits for its lists to
 * fill before acting on them. Server-side effects are read through server.count, server.uploaded
 * and server.table. Printing tests swap Rongta.rtPrinter for a recorder and set it back to null in
 * finally.
 */
package com.velsator.dms

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.nextStarted
import com.norlavex.spro.server.StandInServer
import com.rt.printerlibrary.connect.PrinterInterface
import com.rt.printerlibrary.printer.RTPrinter
import com.velsator.dms.view.DmsLiteHomeFragment
import com.velsator.dms.view.collection.CollectionDmsFragment
import com.velsator.dms.view.counterSale.CounterSaleOrderDialogFragment
import com.velsator.dms.view.counterSale.CounterSaleOutletFragment
import com.velsator.dms.view.delivery.print.OrderWisePrintFragment
import com.velsator.dms.view.delivery.tab_pages.cancel.CanceleedListDmsFragment
import com.velsator.dms.view.delivery.tab_pages.delivered.DeliveredListDmsFragment
import com.velsator.dms.view.delivery.tab_pages.undelivered.UndeliveredListDmsFragment
import com.velsator.dms.view.delivery.tab_pages.undelivered.UndeliveredProductsDmsDialogFragment
import com.velsator.dms.view.distributorCreate.DistributorCodeAddFragment
import com.velsator.dms.view.doCreation.CreateDealerOrderFragment
import com.velsator.dms.view.doCreation.DealerOrderSelectedItemFragment
import com.velsator.dms.view.outletAnalytics.OutletAnalitycsFragment
import com.velsator.dms.view.partyLedger.PartyLedgerDialogFragment
import com.velsator.dms.view.partyLedger.PartyLedgerFragment
import com.velsator.dms.view.settings.SettingsFragment
import com.velsator.rongta.Rongta
import com.velsator.rongta.RongtaPrinterConnectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** DMS Lite (menu 67) for S100 against the stand-in server: a counter sale, delivering the undelivered orders and collecting a due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class DmsLiteJobsTest {
    @After
    fun answersLand() = letAnswersLand()

    private lateinit var server: StandInServer
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    @Before
    fun openDmsLite() {
        // The server is made before the module opens, so the home screen's first requests reach
        // it.
        server = Backend.forApp()
        host = openFromMenu(R.id.action_navMain_to_moduleDmsLite)
        nav = host.navController
        idleUntil { (screen() as? DmsLiteHomeFragment)?.view != null }
    }

    /**
     * Returns the fragment the host marks as primary, which is the current destination; the !!
     * fails the test if none is set.
     */
    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * Clicks, then idles for 600 so the click's work and any navigation it starts can run.
     */
    private fun tap(view: View) {
        view.performClick()
        idleFor(600)
    }

    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    /** Checks the delivery screen's chip and waits for its page's two orders; the pager makes a page when it is laid out. */
    private inline fun <reified T : Fragment> page(chip: Int): Fragment {
        idleUntil { screen().view?.findViewById<View>(R.id.chipGroup) != null }
        screen().requireView().findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipGroup).check(chip)
        val pager = screen().requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        lateinit var page: Fragment
        idleUntil {
            pager.measure(0, 0); pager.layout(0, 0, 1080, 1920)
            // The page fragment is looked up in the activity's fragment manager, not the host's,
            // and is accepted only once its rvOrder list holds two rows.
            host.requireActivity().supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
                ?.takeIf { list(it.requireView(), R.id.rvOrder).adapter?.itemCount == 2 }?.also { page = it } != null
        }
        return page
    }

    private fun text(root: View, id: Int) = root.findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun theHomeSumsTheSrsShopVisitsAndTheWeeklyReportItsOrders() {
        val home = screen().requireView()
        // The three SR rows must be in before the summary figures are read.
        idleUntil { list(home, R.id.rvSrVisitOrders).adapter?.itemCount == 3 }
        // Outlets 3, visited 2, not visited 1, ordered 1; visited plus not visited equals the
        // outlet count.
        assertEquals(listOf("3", "2", "1", "1"), listOf(R.id.tvOutlets, R.id.tvVisited, R.id.tvNonVisited, R.id.tvOrdered).map { text(home, it) })

        tap(home.findViewById(R.id.cardWeeklyReport))
        // Waits until the weekly report shows 2 orders, because its totals arrive after the screen
        // opens.
        idleUntil { (screen() as? com.velsator.dms.view.WeeklyReportFragment)?.view?.let { text(it, R.id.txtOrders) == "2" } == true }
        // The total is shown with two decimals after the currency sign.
        assertEquals(listOf("৳5616.00", "1"), listOf(text(screen().requireView(), R.id.txtTotalAmount), text(screen().requireView(), R.id.txtDeliveries)))
    }

    @Test
    fun theReportsListTheDistributorsChallansDuesOutletsAndStatement() {
        // Pairs each report card with the list id its screen fills; two of the cards use the same
        // recyclerview id on different screens.
        val reports = listOf(R.id.card_oc_challan to R.id.recyclerview, R.id.cardDueReport to R.id.recyclerview,
            R.id.card_outlet_analytics to R.id.rvAnalytics, R.id.card_account_statement to R.id.ladgerRecyclerView)
        val shown = reports.map { (card, rows) ->
            tap(screen().requireView().findViewById(card))
            // Waits until the screen has left home and its report list has rows.
            idleUntil { screen() !is DmsLiteHomeFragment && (screen().view?.let { list(it, rows) }?.adapter?.itemCount ?: 0) > 0 }
            // The extra idle lets any later rows arrive before the count is read.
            idleFor(500)
            list(screen().requireView(), rows).adapter!!.itemCount.also {
                // Each report is popped and home is awaited before the next card, so every card is
                // tapped from the home screen.
                nav.popBackStack()
                idleUntil { (screen() as? DmsLiteHomeFragment)?.view != null }
            }
        }
        assertEquals(listOf(2, 2, 2, 2), shown)
    }

    /** Ticks the first row of the open pick dialog and confirms it. */
    private fun pickFirstRow() {
        // The dialog's list gets an adapter only once its data has loaded; until then there is no
        // row to tick.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.ListView>(R.id.listView)?.adapter != null }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<android.widget.ListView>(R.id.listView)
        // A ListView creates its child rows only after layout, so getChildAt(0) needs this step.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        tap(rows.getChildAt(0).findViewById(R.id.parent))
        tap(dialog.findViewById(R.id.btnPositive))
    }

    @Test
    fun theOutletAnalyticsOpenedAgainListsAllOutletsAfterARouteWasPicked() {
        // Counts the rows of the analytics list, or gives 0 while the screen or its adapter is
        // missing.
        val rows = { (screen() as? OutletAnalitycsFragment)?.view?.let { list(it, R.id.rvAnalytics).adapter?.itemCount } ?: 0 }
        tap(screen().requireView().findViewById(R.id.card_outlet_analytics))
        idleUntil { rows() == 2 }
        tap(screen().requireView().findViewById(R.id.spinnerSr)) // the SRs load, then their dialog opens
        pickFirstRow() // SR201
        // The route picker would be empty until the picked SR's routes are cached in the view
        // model.
        idleUntil { (screen() as OutletAnalitycsFragment).viewModel.cachedSrRouteList.isNotEmpty() }
        tap(screen().requireView().findViewById(R.id.spinnerRoute))
        pickFirstRow() // Mirpur 10, the route of S601 only
        // Filtering to that route leaves a single outlet.
        idleUntil { rows() == 1 }
        nav.popBackStack()
        idleUntil { (screen() as? DmsLiteHomeFragment)?.view != null }

        // Opened again, the screen must start unfiltered and show both outlets, not the one left
        // by the route picked earlier.
        tap(screen().requireView().findViewById(R.id.card_outlet_analytics))
        idleUntil { rows() > 0 }
        // Idles past the first non-empty count so that a late filtered result would still show up.
        idleFor(500)
        assertEquals(2, rows())
    }

    @Test
    fun anItemsCountedStockIsSavedOnTheDistributorStock() {
        tap(screen().requireView().findViewById(R.id.cardStock))
        // The three stock items must load before one of them is tapped.
        idleUntil { (screen() as? com.velsator.dms.view.stock.DmsStockFragment)?.view?.let { list(it, R.id.dmStockRv).adapter?.itemCount == 3 } == true }
        // Tapping the second item opens a quantity dialog, where 10 cartons and 6 pieces are
        // entered.
        list(screen().requireView(), R.id.dmStockRv).clickRow(1)
        ShadowDialog.getLatestDialog().apply {
            findViewById<android.widget.EditText>(R.id.edtCtnQty).setText("10")
            findViewById<android.widget.EditText>(R.id.edtPcsQty).setText("6")
            findViewById<View>(R.id.btnOk).performClick()
        }
        tap(screen().requireView().findViewById(R.id.btnUpdateStock))
        // Update stock sends one request to SaveDMSItemStock.
        idleUntil { server.count("api/v3/SaveDMSItemStock") == 1 }

        // line_data is a JSON string inside the upload and is parsed here to get the single item
        // that was sent.
        val line = JsonParser.parseString(server.uploaded("api/v3/SaveDMSItemStock").single().str("line_data")).asJsonArray.single().asJsonObject
        val item = server.table("dms_stock").single { it["item_id"].asInt == line["amim_id"].asInt }
        // Stored stock is counted in pieces: cartons times item_factor plus loose pieces, so with
        // a factor of 24, 10 cartons and 6 pieces would give 246.
        assertEquals(10 * item["item_factor"].asInt + 6, item["item_stock"].asInt)
    }

    @Test
    fun aCounterSaleIsSavedForTheOutletAndTakesTheSoldCartonOffTheDistributorStock() {
        tap(screen().requireView().findViewById(R.id.cardCounterSale))
        idleUntil { (screen() as? CounterSaleOutletFragment)?.view != null }
        val outlets = list(screen().requireView(), R.id.rvOutlet)
        idleUntil { outlets.adapter?.itemCount == 2 }
        outlets.clickRow(0)
        lateinit var dialog: CounterSaleOrderDialogFragment
        // The order dialog is a child of the navigation host and is taken once its view exists.
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<CounterSaleOrderDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { dialog = it } != null }
        val products = list(dialog.requireView(), R.id.rvOrderProducts)
        idleUntil { products.adapter?.itemCount == 3 }
        products.clickRow(0) // a tap on a row orders one full carton
        tap(dialog.requireView().findViewById(R.id.btnOrder))
        // Navigation to counterSaleFragment marks the order as finished.
        idleUntil { nav.currentDestination?.id == R.id.counterSaleFragment }

        val sale = server.uploaded("api/v3/SaveCounterSales_DMS").single()
        // The tapped outlet row carries site 601 and route 401, and the sale is booked on the open
        // trip.
        assertEquals(listOf("601", "401", TRIP), listOf(sale.str("site_id"), sale.str("route_id"), sale.str("trip_code")))
        val line = JsonParser.parseString(sale.str("line_data")).asJsonArray.single().asJsonObject
        // One carton of item 7001 is sent as 24 pieces.
        assertEquals(7001 to 24, line["Item_Id"].asInt to line["quantity"].asInt)
        // The distributor's stock of 7001 drops from 480 by the 24 pieces sold.
        assertEquals(480 - 24, server.table("dms_stock").single { it["item_id"].asInt == 7001 }["item_stock"].asInt)
    }

    /** Opens the delivery screen and ticks all of its undelivered orders; the undelivered tab. */
    private fun undeliveredOrdersAllSelected(): Fragment {
        tap(screen().requireView().findViewById(R.id.cardDelivery))
        lateinit var orders: Fragment
        idleUntil {
            host.requireActivity().supportFragmentManager.fragments.filterIsInstance<UndeliveredListDmsFragment>().firstOrNull()
                ?.takeIf { list(it.requireView(), R.id.rvOrder).adapter?.itemCount == 2 }?.also { orders = it } != null
        }
        // Setting select-all directly fires its listener and ticks both orders; the idle lets the
        // selection settle.
        orders.requireView().findViewById<android.widget.CompoundButton>(R.id.selectAllCheckbox).isChecked = true
        idleFor(500)
        return orders
    }

    @Test
    fun theSelectedOrdersAreDeliveredOnTheOpenTrip() {
        val orders = undeliveredOrdersAllSelected()
        tap(orders.requireView().findViewById(R.id.btnDeliver))
        // Confirms the dialog that Deliver opened.
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/PushOrderToDMS_Delivery") == 1 }

        // 4901 and 4902 were already delivered, and the two selected orders add 5001 and 5002.
        assertEquals(listOf(4901, 4902, 5001, 5002), server.table("dms_delivered_order").map { it["ordm_id"].asInt }.sorted())
        assertEquals(TRIP, server.uploaded("api/v3/PushOrderToDMS_Delivery").single().str("trip_code"))
    }

    @Test
    fun anOrderReopenedAfterItsQuantityIsLoweredShowsTheLoweredTotal() {
        tap(screen().requireView().findViewById(R.id.cardDelivery))
        val orders = page<UndeliveredListDmsFragment>(R.id.chipUndelivered)
        // Taps the first order and waits for its product dialog to list two products; it is called
        // twice to reopen the same order.
        fun opened(): Fragment {
            list(orders.requireView(), R.id.rvOrder).clickRow(0)
            lateinit var dialog: Fragment
            idleUntil {
                host.requireActivity().supportFragmentManager.fragments.filterIsInstance<UndeliveredProductsDmsDialogFragment>().firstOrNull()
                    ?.takeIf { list(it.requireView(), R.id.rvOrderProducts).adapter?.itemCount == 2 }?.also { dialog = it } != null
            }
            return dialog
        }
        val first = opened()
        val products = list(first.requireView(), R.id.rvOrderProducts)
        // Lays out the product list so that row 0 has a view holder to tap.
        products.measure(0, 0); products.layout(0, 0, 1080, 1920)
        tap(products.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivMinus)) // one piece less
        // Reads the gross amount after one piece less, before the dialog is left.
        val lowered = text(first.requireView(), R.id.tvGrossAmount)
        tap(first.requireView().findViewById(R.id.btnBack))
        // The first dialog must be gone before the order is reopened, or the lookup could find it
        // again.
        idleUntil { !first.isAdded }

        // The reopened order must show the lowered total, not the amount it had before.
        assertEquals(lowered, text(opened().requireView(), R.id.tvGrossAmount))
    }

    @Test
    fun aDeliveredOrderBouncedGoesToTheCancelledOrders() {
        tap(screen().requireView().findViewById(R.id.cardDelivery))
        val delivered = page<DeliveredListDmsFragment>(R.id.chipDelivered)
        val orders = list(delivered.requireView(), R.id.rvOrder)
        orders.measure(0, 0); orders.layout(0, 0, 1080, 1920)
        // Ticks only the first delivered order.
        tap(orders.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.holderCheckbox))
        tap(delivered.requireView().findViewById(R.id.btnBounce))
        idleUntil { server.count("api/v3/PushOrderToDMS_Bounced") == 1 }

        // 4901 leaves the delivered orders and becomes the newest cancelled row, while 4902 stays
        // delivered.
        assertEquals(listOf(4902), server.table("dms_delivered_order").map { it["ordm_id"].asInt })
        assertEquals(4901, server.table("dms_cancelled_order").last()["ordm_id"].asInt)
    }

    @Test
    fun theCancelledOrdersAreUndoneAndGoBackToDeliver() {
        tap(screen().requireView().findViewById(R.id.cardDelivery))
        val cancelled = page<CanceleedListDmsFragment>(R.id.chipCanceled)
        cancelled.requireView().findViewById<android.widget.CompoundButton>(R.id.selectAllCheckbox).isChecked = true
        tap(cancelled.requireView().findViewById(R.id.btnUndoCancel))
        idleUntil { server.count("api/v3/PushOrderToDMS_Bounced_Reverse") == 1 }

        assertEquals(emptyList<Any>(), server.table("dms_cancelled_order"))
        // The undone orders 4801 and 4802 go back to the undelivered table; other undelivered
        // orders are filtered out of the check.
        assertEquals(listOf(4801, 4802), server.table("dms_undelivered_order").map { it["ordm_id"].asInt }.filter { it in 4801..4802 }.sorted())
        // The cancelled list on screen empties once the server has answered.
        idleUntil { list(cancelled.requireView(), R.id.rvOrder).adapter?.itemCount == 0 }
    }

    @Test
    fun theReturnsCollectedOnTheOpenTripLeaveTheGrvList() {
        tap(screen().requireView().findViewById(R.id.cardGRV))
        idleUntil { (screen() as? com.velsator.dms.view.grv.GrvFragment)?.view?.let { list(it, R.id.rvGrvOrderList).adapter?.itemCount == 2 } == true }
        val grv = screen().requireView()
        // Ticking select-all selects both returns before Collect is pressed.
        grv.findViewById<android.widget.CompoundButton>(R.id.selectAllCheckbox).isChecked = true
        idleFor(500)
        tap(grv.findViewById(R.id.btnCollect))
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/deliveryGRVDms") == 1 }

        // The GRV upload names the trip as trip_no, where the other uploads use trip_code.
        assertEquals(TRIP, server.uploaded("api/v3/deliveryGRVDms").single().str("trip_no"))
        // Both returns are recorded as collected.
        assertEquals(listOf(4601, 4602), server.table("dms_grv_collected").map { it["ordm_id"].asInt }.sorted())
        idleUntil { list(grv, R.id.rvGrvOrderList).adapter?.itemCount == 0 }
    }

    @Test
    fun aDistributorCodeIsLinkedWithTheCodeSentForIt() {
        tap(screen().requireView().findViewById(R.id.btnMenu))
        lateinit var side: android.app.Dialog
        // The menu opens SettingsFragment as a dialog on the host, and its showing dialog holds
        // the side-menu items.
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }?.also { side = it } != null }
        tap(side.findViewById(R.id.addDistributor))
        idleUntil { (screen() as? DistributorCodeAddFragment)?.view != null }
        val form = screen().requireView()
        form.findViewById<android.widget.EditText>(R.id.etCode).setText("D302")
        tap(form.findViewById(R.id.btnSubmit))
        idleUntil { form.findViewById<View>(R.id.otp_layout).isShown }
        // The one-time code is read from the server's dms_otp table, so the test types the code
        // the server issued.
        val code = server.table("dms_otp").single()["otp"].asString
        // Types one character per box, left to right across the six boxes.
        listOf(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6).forEachIndexed { i, box -> form.findViewById<android.widget.EditText>(box).setText(code.substring(i, i + 1)) }
        tap(form.findViewById(R.id.submitButton))
        idleUntil { server.count("api/v3/dms/dealer-mapping/verification") == 1 }

        // The verification upload carries the code typed into the boxes.
        assertEquals(code, server.uploaded("api/v3/dms/dealer-mapping/verification").single().str("otp"))
        // After verification the app returns to the home screen.
        idleUntil { screen() is DmsLiteHomeFragment }
    }

    @Test
    fun aDueCollectedInFullLeavesTheDueList() {
        tap(screen().requireView().findViewById(R.id.cardCollection))
        idleUntil { (screen() as? CollectionDmsFragment)?.view != null }
        val dues = list(screen().requireView(), R.id.rvOrder)
        idleUntil { dues.adapter?.itemCount == 2 }
        dues.clickRow(0) // a tap on a row collects its whole due
        // Lets the whole-due amount settle on the row before Collection is pressed.
        idleFor(600)
        tap(screen().requireView().findViewById(R.id.btnCollection))
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/submitCollectionDms") == 1 }

        // Only ORD-4702 remains, so ORD-4701, the first row, was paid in full and left the list.
        assertEquals(listOf("ORD-4702"), server.table("dms_due").map { it["ORDM_ORNM"].asString })
    }

    @Test
    fun aPartCollectedOnOneDueIsKeptWhenAllDuesAreSelected() {
        tap(screen().requireView().findViewById(R.id.cardCollection))
        idleUntil { (screen() as? CollectionDmsFragment)?.view != null }
        val dues = list(screen().requireView(), R.id.rvOrder)
        idleUntil { dues.adapter?.itemCount == 2 }
        dues.measure(0, 0); dues.layout(0, 0, 1080, 1920)
        val row = dues.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.widget.EditText>(R.id.etCollection).setText("300") // ORD-4701 owes 850
        tap(row.findViewById(R.id.btnApply))
        // Selecting all after applying 300 must keep that 300 on ORD-4701 instead of resetting it
        // to the full due.
        screen().requireView().findViewById<android.widget.CompoundButton>(R.id.selectAllCheckbox).isChecked = true
        idleFor(500)
        tap(screen().requireView().findViewById(R.id.btnCollection))
        ShadowDialog.getLatestDialog().findViewById<View>(com.velsator.core.R.id.btnPositive).performClick()
        idleUntil { server.count("api/v3/submitCollectionDms") == 1 }

        // ORD-4701 keeps 850 − 300 = 550 due, while ORD-4702, collected in full, leaves the list.
        assertEquals(listOf("ORD-4701" to 550.0), server.table("dms_due").map { it["ORDM_ORNM"].asString to it["DueAmnt"].asDouble })
    }

    @Test
    fun thePartyLedgerCardOpensTheLedgerOfTheOutletTapped() {
        tap(screen().requireView().findViewById(R.id.card_party_ledger))
        idleUntil { (screen() as? PartyLedgerFragment)?.view?.let { list(it, R.id.rvOrder).adapter?.itemCount == 2 } == true }
        list(screen().requireView(), R.id.rvOrder).clickRow(0)
        // The ledger screen shows two entries for the tapped outlet.
        idleUntil { (screen() as? PartyLedgerDialogFragment)?.view?.let { list(it, R.id.ladgerRecyclerView).adapter?.itemCount == 2 } == true }

        assertEquals("700.0", text(screen().requireView(), R.id.closing_Balance)) // S601: invoiced 1200, collected 500
    }

    @Test
    fun aDealerOrderOfThePickedItemsIsCreatedAtTheDoService() {
        tap(screen().requireView().findViewById(R.id.cardDoCreate))
        idleUntil { (screen() as? CreateDealerOrderFragment)?.view?.let { list(it, R.id.rvDoProduct).adapter?.itemCount == 3 } == true }
        list(screen().requireView(), R.id.rvDoProduct).clickRow(0) // a tap on a row orders one carton
        tap(screen().requireView().findViewById(R.id.btnOrder))
        // The selected-items screen lists just the one picked item.
        idleUntil { (screen() as? DealerOrderSelectedItemFragment)?.view?.let { list(it, R.id.rvOrderProducts).adapter?.itemCount == 1 } == true }
        tap(screen().requireView().findViewById(R.id.btnOrder))
        // The dealer order goes to the doapi path, not to api/v3.
        idleUntil { server.count("doapi/Api/OrderR") == 1 }

        val order = server.uploaded("doapi/Api/OrderR").single()
        val line = order.getAsJsonArray("data").single().asJsonObject
        // Distributor 1, item 7001, and a quantity of 24.0, which is one carton in pieces written
        // as a decimal.
        assertEquals(listOf("1", "7001", "24.0"), listOf(order.str("DistId"), line.str("ItemId"), line.str("Qty")))
        idleUntil { screen() is DmsLiteHomeFragment }
    }

    @Test
    fun theSelectedOrdersArePrintedOneReceiptEach() {
        val printed = mutableListOf<String>()
        // Stands up a printer whose interface records each written block as ISO-8859-1 text, one
        // string per write.
        Rongta.rtPrinter = RTPrinter<Any>().apply {
            setPrinterInterface(object : PrinterInterface<Any>() {
                override fun writeMsgAsync(bytes: ByteArray?) { printed += String(bytes!!, Charsets.ISO_8859_1) }
            })
        }
        try {
            undeliveredOrdersAllSelected()
            tap(screen().requireView().findViewById(R.id.btnPrint))
            idleUntil { (screen() as? OrderWisePrintFragment)?.view?.let { list(it, R.id.lvPrintList).adapter?.itemCount == 2 } == true }
            // The second Print, on the print screen, sends the receipts.
            tap(screen().requireView().findViewById(R.id.btnPrint))

            // Builds the expected outlet labels from the undelivered orders the server holds.
            val outlets = server.table("dms_undelivered_order").map { "Outlet: " + it["site_name"].asString }
            assertEquals(2, printed.size)
            // Each outlet label appears in some receipt, and there are exactly two receipts.
            assertEquals(outlets.toSet(), outlets.filter { o -> printed.any { it.contains(o) } }.toSet())
        } finally {
            Rongta.rtPrinter = null
        }
    }

    @Test
    fun aGrvReturnLoweredBeforePrintingPrintsItsRowAtTheGrossTotal() {
        val printed = mutableListOf<String>()
        Rongta.rtPrinter = RTPrinter<Any>().apply {
            setPrinterInterface(object : PrinterInterface<Any>() {
                override fun writeMsgAsync(bytes: ByteArray?) { printed += String(bytes!!, Charsets.ISO_8859_1) }
            })
        }
        try {
            tap(screen().requireView().findViewById(R.id.cardGRV))
            idleUntil { (screen() as? com.velsator.dms.view.grv.GrvFragment)?.view?.let { list(it, R.id.rvGrvOrderList).adapter?.itemCount == 2 } == true }
            // Opens the first return's items, whose dialog lists one item.
            list(screen().requireView(), R.id.rvGrvOrderList).clickRow(0)
            lateinit var dialog: Fragment
            idleUntil {
                host.childFragmentManager.fragments.filterIsInstance<com.velsator.dms.view.grv.GrvProductsDialogFragment>().firstOrNull()
                    ?.takeIf { list(it.requireView(), R.id.rvOrderProducts).adapter?.itemCount == 1 }?.also { dialog = it } != null
            }
            val items = list(dialog.requireView(), R.id.rvOrderProducts)
            items.measure(0, 0); items.layout(0, 0, 1080, 1920)
            val row = items.findViewHolderForAdapterPosition(0)!!.itemView
            val item = text(row, R.id.tvItemInfo)
            tap(row.findViewById(R.id.ivMinus)) // one piece fewer returned
            tap(dialog.requireView().findViewById(R.id.btnSelect))
            tap(screen().requireView().findViewById(R.id.btnPrint))
            idleUntil { (screen() as? com.velsator.dms.view.grv.print.OrderWiseGrvPrintFragment)?.view != null }
            tap(screen().requireView().findViewById(R.id.btnPrint))

            // Exactly one receipt is printed, split into lines so that amounts can be read.
            val lines = printed.single().lines()
            // Returns the last space-separated word of the first line that contains the label.
            fun amount(label: String) = lines.first { label in it }.trim().substringAfterLast(' ')
            // After the return is lowered by one piece, the item's printed amount must equal the
            // printed gross.
            assertEquals(amount("Gross:"), amount(item))
        } finally {
            Rongta.rtPrinter = null
        }
    }

    @Test
    fun printingWithNoPrinterConnectedOpensThePrinterConnectScreen() {
        undeliveredOrdersAllSelected()
        tap(screen().requireView().findViewById(R.id.btnPrint))
        idleUntil { (screen() as? OrderWisePrintFragment)?.view != null }
        val activity = host.requireActivity()
        // Drains the activities started earlier, so that only the one started by this print is
        // checked.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        tap(screen().requireView().findViewById(R.id.btnPrint))

        // With no printer set, printing starts RongtaPrinterConnectActivity.
        assertEquals(RongtaPrinterConnectActivity::class.java.name, nextStarted(activity).component?.className)
    }

    /**
     * A missing key reads as empty text, so an assert fails on the value instead of on a null.
     */
    private fun com.google.gson.JsonObject.str(key: String) = get(key)?.asString ?: ""

    private companion object {
        /**
         * The open trip code in the server's data; the sale, delivery and GRV uploads are each
         * checked against it.
         */
        const val TRIP = "TRP-901"
    }
}
