/*
 * Robolectric journeys through the order screens, against StandInServer, as a synced SR. syncedSr
 * signs in, runs a full sync, sets the server time and grants location and camera. fixAt posts a
 * GPS fix, and current() reads the displayed navigation fragment. secondProductAtFirstOutlet and
 * confirmThreePiecesAtTheFirstOutlet chain route, outlet and product steps that several tests
 * share. Results are checked in the server's tables and uploads, in the app's database, or through
 * view models. UI waits use idleUntil and idleFor, and uploads are pushed out with runQueuedWork
 * inside the wait.
 */
package com.norlavex.spro.order

import android.Manifest
import android.content.Intent
import android.database.DatabaseUtils
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.nextStarted
import com.norlavex.spro.orderManagersModule.view.ManagerOrderSRListActivity
import com.norlavex.spro.order.view.NonProductiveFragment
import com.norlavex.spro.order.view.OrderNavActivity
import com.norlavex.spro.order.view.OutletAddFragment
import com.norlavex.spro.order.view.PhoneOrderMenuFragment
import com.norlavex.spro.order.view.SelectedOrderItemsActivity
import com.norlavex.spro.order.view.outlet.AroundMeOutletListFragment
import com.norlavex.spro.order.view.product.SelectedProductsFragment
import com.norlavex.spro.order.viewModel.OrderViewModel
import com.norlavex.spro.order.viewModel.PromotionViewModel
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.velsator.core.CoreApplication
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The order menus (1 Order, 51 Phone Order, 12 Manager Order) run against the stand-in server as S100. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class OrderJobsTest {
    /**
     * A getter, so each use reads the current test application.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The full weekday name in US English, matched against the route table's "Day". The day the
     * test runs therefore decides which route counts as today's.
     */
    private val today = SimpleDateFormat("EEEE", Locale.US).format(Date())

    /** Signed in as S100 and synced, on a device in Mirpur whose clock agrees with the server's. */
    private fun syncedSr(): StandInServer {
        val server = Backend.forApp()
        // Any non-null result from signIn fails the test here.
        assertNull(signIn("S100", "river42"))
        var synced = false
        FetchAllData.start(context) { synced = true }
        // The sync signals completion through its callback, which may take up to 30 s of idling.
        idleUntil(30_000) { synced }
        // The server time is stored as now, in the same pattern the sync uses.
        User(context).setLastServerTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        // The GPS provider is enabled so the screens see it on, and fixes arrive through fixAt.
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return server
    }

    /**
     * postValue delivers on the main looper later, so callers idle after a fix before depending on
     * it.
     */
    private fun fixAt(lat: Double, lon: Double) = GPSTrackingService.currentLocation.postValue(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon
    })

    /**
     * The NavHostFragment's child manager marks the shown destination as its primary navigation
     * fragment. `!!` fails when there is none.
     */
    private fun OrderNavActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.navHostOrder) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Opens New Order (menu 1) on today's route, with the device at its first outlet, and that outlet's products. Returns
     * the order screen and the second product's row, as the list binds it.
     */
    private fun secondProductAtFirstOutlet(route: JsonObject, outlets: List<JsonObject>): Pair<OrderNavActivity, RecyclerView.ViewHolder> {
        // order_type 1 is what the New Order tests pass. The 500 ms idle lets the route and dealer
        // pickers fill.
        val order = Robolectric.buildActivity(OrderNavActivity::class.java, Intent(context, OrderNavActivity::class.java).putExtra("order_type", 1)).setup().get()
        idleFor(500)
        // today's route and the first dealer are chosen already
        assertEquals(route["Route_Name"].asString, order.findViewById<View>(R.id.spnRoute).findViewById<TextView>(R.id.autoComTv).text.toString())
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is AroundMeOutletListFragment }
        // The fix is placed at the first outlet once the outlet list is shown.
        fixAt(outlets[0]["geo_lat"].asDouble, outlets[0]["geo_lon"].asDouble)
        val list = order.findViewById<RecyclerView>(R.id.list)
        // The list must reach the full count of the route's outlets before row 0 is clicked.
        idleUntil { list.adapter?.itemCount == outlets.size }

        list.clickRow(0)
        // The product list must be attached and hold more than one item, because position 1 is
        // used below.
        idleUntil { order.findViewById<RecyclerView>(R.id.listviewUae)?.let { it.layoutManager != null && it.adapter!!.itemCount > 1 } == true }
        @Suppress("UNCHECKED_CAST")
        val products = order.findViewById<RecyclerView>(R.id.listviewUae).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder is created and bound outside the RecyclerView's own layout, so clicks on its
        // views act on the second product (position 1).
        return order to products.createViewHolder(order.findViewById(R.id.listviewUae), products.getItemViewType(1)).also { products.bindViewHolder(it, 1) }
    }

    /** Three pieces of the second product are taken at the first outlet of today's route, and Confirm is pressed twice there. */
    private fun confirmThreePiecesAtTheFirstOutlet(server: StandInServer): Pair<JsonObject, List<JsonObject>> {
        // single() fails unless employee 101 has exactly one route for today's weekday.
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        // Outlets keep the server table's order, and outlets[0] supplies the coordinates for the
        // fix.
        val outlets = server.table("outlet").filter { it["Route_ID"].asInt == route["Route_ID"].asInt }
        val (order, row) = secondProductAtFirstOutlet(route, outlets)
        // three taps on the row's add button
        repeat(3) { row.itemView.findViewById<View>(R.id.imgAdd).performClick() }
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is SelectedProductsFragment }
        // The fix is posted again once the selected-products screen shows, and 300 ms of idling
        // delivers it.
        fixAt(outlets[0]["geo_lat"].asDouble, outlets[0]["geo_lon"].asDouble)
        idleFor(300)
        // the first press fills the delivery date, the second asks for confirmation
        order.findViewById<View>(R.id.btnConfirm).performClick()
        order.findViewById<View>(R.id.btnConfirm).performClick()
        return route to outlets
    }

    @Test
    fun anOrderTakenAtAnOutletOfTodaysRouteIsUploaded() {
        val server = syncedSr()
        val (route, outlets) = confirmThreePiecesAtTheFirstOutlet(server)
        // This dialog's positive button completes the second Confirm.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // runQueuedWork runs on every poll so that queued upload work executes. Exactly one
        // orderSave upload is required.
        idleUntil { runQueuedWork(); server.count("api/v2/OrderModuleDataUAE/orderSave") == 1 }
        val sent = server.uploaded("api/v2/OrderModuleDataUAE/orderSave")[0]
        assertEquals(outlets[0]["Outlet_ID"].asString, sent["Outlet_ID"].asString)
        assertEquals(route["Route_ID"].asString, sent["Route_ID"].asString)
    }

    /** A product whose item factor is 0 is listed, taken into the order and shown among the selected products. */
    @Test
    fun aProductWithoutAnItemFactorIsListedAndSelected() {
        val server = syncedSr()
        // Every product's factor is set to 0 directly in the app's database after the sync.
        DBHandler.open(context).writableDatabase.execSQL("update product set factor = 0")
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        val outlets = server.table("outlet").filter { it["Route_ID"].asInt == route["Route_ID"].asInt }
        val (order, row) = secondProductAtFirstOutlet(route, outlets)
        row.itemView.findViewById<View>(R.id.imgAdd).performClick()
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is SelectedProductsFragment }
        val selected = order.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { selected.adapter?.itemCount == 1 }
        @Suppress("UNCHECKED_CAST")
        val lines = selected.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // one piece and no cartons
        val line = lines.createViewHolder(selected, lines.getItemViewType(0)).also { lines.bindViewHolder(it, 0) }
        assertEquals("0/1", line.itemView.findViewById<TextView>(R.id.tvQuantity).text.toString())
    }

    /** With stock checking on, an order of more pieces than the stock holds is stopped at the out-of-stock dialog, not saved. */
    @Test
    fun anOrderOfMoreThanTheStockIsNotSavedUnasked() {
        val server = syncedSr()
        // Stock checking is switched on, and each stock row is lowered to 2, below the 3 pieces
        // ordered.
        User(context).setCheckStock(1)
        DBHandler.open(context).writableDatabase.execSQL("update product_stocks set stock_qty = 2")
        confirmThreePiecesAtTheFirstOutlet(server)
        idleFor(300)
        // No dialog button is pressed, so order_master must stay empty. queryNumEntries counts its
        // rows.
        assertEquals(0L, DatabaseUtils.queryNumEntries(DBHandler.open(context).readableDatabase, "order_master"))
    }

    /** The percent promotion (Mango Juice, 5% off from one carton) takes its slab's 5 percent off the lines it adds. */
    @Test
    fun aPercentPromotionTakesItsSlabsPercentOff() {
        syncedSr()
        // The promotion view model is tied to this OrderViewModel, so lines it adds show up in
        // calculateOrderInfo.
        val orders = OrderViewModel().apply { init(context) }
        val promo = PromotionViewModel().apply { init(context, 11, 0, orders) }
        // single() requires the promotion to offer exactly one product.
        val juice = promo.promoProducts.single().product!!
        promo.updateOrder(juice, 2)
        promo.onAdd()
        idleFor(300)
        // The expected discount is 2 × price × 0.05. For a price of 40 that is 4.0. The 1e-9 delta
        // absorbs floating-point error.
        assertEquals(2 * juice.price * 0.05, orders.calculateOrderInfo().discount, 1e-9)
    }

    /** NZ-09, NZ-10: a phone order (menu 51) to an outlet of today's route that buys nothing is recorded non-productive and uploaded. */
    @Test
    fun aPhonedOutletThatBuysNothingIsRecordedNonProductive() {
        val server = syncedSr()
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        val outlets = server.table("outlet").filter { it["Route_ID"].asInt == route["Route_ID"].asInt }
        // order_type 3 is what this test passes for the phone order.
        val order = Robolectric.buildActivity(OrderNavActivity::class.java, Intent(context, OrderNavActivity::class.java).putExtra("order_type", 3)).setup().get()
        idleFor(500)
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is AroundMeOutletListFragment }
        // a phone order lists the whole route, wherever the device is
        val list = order.findViewById<RecyclerView>(R.id.list)
        // No fix has been posted yet, so the route's whole outlet count must appear without a
        // location.
        idleUntil { list.adapter?.itemCount == outlets.size }

        list.clickRow(0)
        idleUntil { order.current() is PhoneOrderMenuFragment }
        // The outlet is identified by the name on screen, not by its position in the server table.
        val outlet = outlets.single { it["Outlet_Name"].asString == order.findViewById<TextView>(R.id.tvOutletName).text.toString() }
        order.findViewById<View>(R.id.cardCheckout).performClick()
        idleUntil { order.current() is NonProductiveFragment }
        // The fix is posted at the phoned outlet before the reason and photo are given.
        fixAt(outlet["geo_lat"].asDouble, outlet["geo_lon"].asDouble)
        idleFor(300)
        val reasons = order.findViewById<View>(R.id.layReason).findViewById<AutoCompleteTextView>(R.id.autoComTv)
        reasons.onItemClickListener.onItemClick(null, null, 1, 1)
        // a photo as the camera gives it
        (order.current() as NonProductiveFragment).photos += File(context.cacheDir, "shop.jpg").apply { writeBytes(ByteArray(16)) }
        order.findViewById<View>(R.id.btn_SubmitOrder).performClick()
        // The same upload wait as the order test, with exactly one orderSave.
        idleUntil { runQueuedWork(); server.count("api/v2/OrderModuleDataUAE/orderSave") == 1 }
        val sent = server.uploaded("api/v2/OrderModuleDataUAE/orderSave")[0]
        val reason = server.table("non_productive_reason").single { it["Reason_Name"].asString == reasons.adapter.getItem(1).toString() }
        // Comparing the four fields as lists reports all of them at once when one differs.
        assertEquals(listOf(outlet["Outlet_ID"].asString, "Non_Productive", reason["Reason_id"].asString, reason["Reason_Name"].asString),
            listOf("Outlet_ID", "Order_Type", "Exception_id", "Exception_note").map { sent[it].asString })
    }

    /** NZ-11: an outlet of one of the SR's thanas that stands on no route, found by name among that thana's outlets, goes onto today's route. */
    @Test
    fun anOutletOfTheSrsThanaIsPutOnTodaysRoute() {
        val server = syncedSr()
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        val order = Robolectric.buildActivity(OrderNavActivity::class.java, Intent(context, OrderNavActivity::class.java).putExtra("order_type", 1)).setup().get()
        idleFor(500)
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is AroundMeOutletListFragment }
        order.findViewById<View>(R.id.btnAdd).performClick()
        idleUntil { order.current() is OutletAddFragment }
        // the SR's thanas come from the server
        idleFor(1000)
        // Pressed after the thanas have had time to load, so that the dialog's picker has entries.
        order.findViewById<View>(R.id.btnLoadOutlet).performClick()
        val thanaDialog = ShadowDialog.getLatestDialog()
        // The first thana in the dialog's picker is chosen by calling its listener directly.
        thanaDialog.findViewById<View>(R.id.spnThan).findViewById<AutoCompleteTextView>(R.id.autoComTv).onItemClickListener.onItemClick(null, null, 0, 0)
        thanaDialog.findViewById<View>(R.id.btnSubmit).performClick()
        val list = order.findViewById<RecyclerView>(R.id.recyclerView)
        // The expected size is the number of server outlets whose than_id is "11". `?.` skips
        // outlets that lack the field.
        idleUntil { list.adapter?.itemCount == server.table("outlet").count { it["than_id"]?.asString == "11" } }

        // submit false sets the query without submitting it. The list is then expected to narrow
        // to one outlet.
        order.findViewById<SearchView>(R.id.buttonSearchView).setQuery("Tasnim", false)
        idleUntil { list.adapter?.itemCount == 1 }
        list.clickRow(0)
        // The wait continues until a dialog's positive button is shown, not merely created.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive).performClick()
        // The outlet with code BD02032 must now carry today's Route_ID in the server's table.
        idleUntil { server.table("outlet").single { it["Outlet_Code"].asString == "BD02032" }["Route_ID"].asInt == route["Route_ID"].asInt }
    }

    @Test
    fun aManagerTakesTheOrderOfAnSrOfHisTeamOnThatSrsData() {
        val server = syncedSr()
        val screen = Robolectric.buildActivity(ManagerOrderSRListActivity::class.java).setup().get()
        val srs = screen.findViewById<RecyclerView>(R.id.list)
        // The team is every user whose aemp_mngr is 101. `?.` skips users without a manager.
        val team = server.table("users").filter { it["aemp_mngr"]?.asInt == 101 }
        idleUntil { srs.adapter?.itemCount == team.size }
        srs.clickRow(0)
        // nextStarted reads the intent that the SR list started.
        val order = nextStarted(screen)
        assertEquals(OrderNavActivity::class.java.name, order.component!!.className)
        // order_type 2 is the value the manager flow is expected to pass.
        assertEquals(2, order.getIntExtra("order_type", 0))
        // The stored SR id is switched to the first team member. The route check below depends on
        // this.
        assertEquals(team[0]["id"].asInt, User(context).srId)
        // the order screens now read the SR's routes
        assertEquals(server.table("route").filter { it["emp_id"].asInt == team[0]["id"].asInt }.map { it["Route_ID"].asInt }.sorted(),
            OrderDao(context).allRoutes.map { it.id }.sorted())
    }

    /** The selected order items screen, set again in the stored language, still labels its note button as a note. */
    @Test
    fun theSelectedItemsNoteButtonKeepsItsLabelInTheStoredLanguage() {
        // The server is set up without signing in or syncing.
        Backend.forApp()
        // runBlocking saves the language before the screen is built, so the screen can read it on
        // start.
        runBlocking { CoreApplication.application.store.repo.saveString("selected_language", "en") }
        val screen = Robolectric.buildActivity(SelectedOrderItemsActivity::class.java).setup().get()
        // The invoice label is waited for first, so the note label is checked only after the
        // screen has set its texts.
        idleUntil { screen.findViewById<TextView>(R.id.btnInvoice).text.toString() == context.getString(R.string.invoice_dis) }
        assertEquals(context.getString(R.string.note), screen.findViewById<TextView>(R.id.btnNote).text.toString())
    }
}
