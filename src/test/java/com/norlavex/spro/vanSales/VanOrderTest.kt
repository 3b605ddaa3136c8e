package com.norlavex.spro.vanSales

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norlavex.spro.Backend
import com.norlavex.spro.R
import com.norlavex.spro.clickRow
import com.norlavex.spro.confirm
import com.norlavex.spro.common.api.FetchAllData
import com.norlavex.spro.common.utility.GPSTrackingService
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.dataStore.Order
import com.norlavex.spro.idleFor
import com.norlavex.spro.idleUntil
import com.norlavex.spro.insertInvoiceFreeItemPromo
import com.norlavex.spro.letAnswersLand
import com.norlavex.spro.order.model.OrderProduct
import com.norlavex.spro.row
import com.norlavex.spro.rowAt
import com.norlavex.spro.runQueuedWork
import com.norlavex.spro.server.StandInServer
import com.norlavex.spro.signIn
import com.norlavex.spro.vanSales.view.AllProductsVanSales
import com.norlavex.spro.vanSales.view.NonProductiveFragment
import com.norlavex.spro.vanSales.view.OrderVanSalesActivity
import com.norlavex.spro.vanSales.view.SignatureFragment
import com.norlavex.spro.vanSales.view.VanSalesNavActivity
import com.norlavex.spro.vanSales.view.StructureMenuFragmentVanSales
import com.norlavex.spro.vanSales.view.VanOrderReportFragment
import com.norlavex.spro.vanSales.view.product.SelectedProductsVanSales
import com.norlavex.spro.vanSales.view.outlet.OutletListFragment
import com.norlavex.spro.vanSales.view.vanGrv.DamageDetailsUaeFragment
import com.norlavex.spro.vanSales.view.vanGrv.DamageProductsUaeFragment
import com.norlavex.spro.vanSales.viewmodel.OrderVanSalesViewModel
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.ui.camera.CaptureDialogFragment
import com.velsator.core.ui.camera.processSavedPhoto
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The van trip's Order button (menu 17): route, depot and sales group, the route's outlets, an outlet checked in, and its PO copy and returns; the dashboard's orders left to deliver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class VanOrderTest {
    @After
    fun answersLand() = letAnswersLand()

    private val context get() = RuntimeEnvironment.getApplication()
    private val today = SimpleDateFormat("EEEE", Locale.US).format(Date())

    /** S100 signed in and synced (today's routes on the device), located; [orderMaxQty], if given, is his country's most pieces an order line may hold. */
    private fun syncedVanSeller(orderMaxQty: Int? = null): StandInServer {
        val server = Backend.forApp()
        orderMaxQty?.let { max -> server.data.getAsJsonArray("users").map { it.asJsonObject }.single { it["aemp_usnm"].asString == "S100" }.addProperty("cont_ogdt", max) }
        assertNull(signIn("S100", "river42"))
        var synced = false
        FetchAllData.start(context) { synced = true }
        idleUntil(30_000) { synced }
        User(context).setLastServerTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date()))
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return server
    }

    private fun OrderVanSalesActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun OrderVanSalesActivity.choice(spinner: Int) = findViewById<View>(spinner).findViewById<TextView>(R.id.autoComTv).text.toString()

    /** Opens the van's order screen on today's route (the only one S100 may open) and checks in at its first outlet, where the device is. */
    private fun checkedIn(server: StandInServer): Pair<OrderVanSalesActivity, JsonObject> {
        val route = server.table("route").single { it["emp_id"].asInt == 101 && it["Day"].asString == today }
        val outlet = server.table("outlet").first { it["Route_ID"].asInt == route["Route_ID"].asInt }
        val order = Robolectric.buildActivity(OrderVanSalesActivity::class.java,
            Intent(context, OrderVanSalesActivity::class.java).putExtra("data", server.table("van_trip").single().toString())).setup().get()
        idleUntil { order.choice(R.id.spnSalesGroup).isNotEmpty() }
        assertEquals(listOf(route["Route_Name"].asString, "Mirpur Depot", "Mirpur Sub Depot", "Beverage and Snacks"),
            listOf(order.choice(R.id.spnRoute), order.choice(R.id.spnDepo), order.choice(R.id.spnSubDepo), order.choice(R.id.spnSalesGroup)))
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is OutletListFragment }
        GPSTrackingService.currentLocation.postValue(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = outlet["geo_lat"].asDouble; longitude = outlet["geo_lon"].asDouble
        })
        val list = order.findViewById<RecyclerView>(R.id.list)
        idleUntil { list.adapter?.itemCount == 2 }
        list.clickRow(0)
        idleUntil { order.current() is StructureMenuFragmentVanSales }
        return order to outlet
    }

    /** The sales card of the checked-in outlet, opened on its list of the van's items. */
    private fun OrderVanSalesActivity.salesItems(): RecyclerView {
        findViewById<View>(R.id.cardSales).performClick()
        idleFor(3_200)
        idleUntil { current() is AllProductsVanSales }
        val items = findViewById<RecyclerView>(R.id.listviewUae)
        idleUntil { (items.adapter?.itemCount ?: 0) > 0 }
        return items
    }

    /** NZ-105, NZ-106: the day's route with the SR's depot, sub-depot and sales group; an outlet of it checked in sells the van's items. */
    @Test
    fun anOutletOfTodaysRouteCheckedInSellsTheVansItems() {
        val server = syncedVanSeller()
        val (order, _) = checkedIn(server)
        val items = order.salesItems()
        idleUntil { items.adapter?.itemCount == server.table("van_item").count { it["emp_id"].asInt == 101 } }
    }

    /** The checked-in outlet's menu shows its fridge flag (none for the seed outlet) in the fridge field. */
    @Test
    fun theOutletMenuShowsWhetherTheOutletHasAFridge() {
        val (order, _) = checkedIn(syncedVanSeller())
        assertEquals("0", order.findViewById<TextView>(R.id.tvHaveFridge).text.toString())
    }

    /** A tap adds a carton (12 pieces); where the country lets a line hold at most 10, it is refused and the item stays unpicked. */
    @Test
    fun aCartonOverTheCountrysMostPiecesALineHoldsIsNotAdded() {
        val (order, _) = checkedIn(syncedVanSeller(orderMaxQty = 10))
        val items = order.salesItems()
        items.rowAt(0).performClick()
        idleFor(500)
        assertEquals(context.getString(R.string.can_not_add_more_than, 10), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, items.rowAt(0).findViewById<View>(R.id.ivCheck).visibility)
    }

    /** The invoice's free line and an item added after it each get their own line id. */
    @Test
    fun anItemAddedAfterTheInvoiceFreeLineGetsAnIdOfItsOwn() {
        insertInvoiceFreeItemPromo(context).insertProduct(Product(id = 1002, name = "Oil", price = 25.0, itemFactor = 6))
        val vm = OrderVanSalesViewModel().apply { init(context) }
        idleFor(100)
        vm.addItem(OrderProduct(Order(quantity = 12, totalPrice = 120.0), Product(id = 1001, name = "Soap", price = 10.0)))
        idleFor(100)
        assertEquals(true, vm.calculateInvoicePromo())
        idleFor(100)
        vm.addItem(OrderProduct(Order(quantity = 12, totalPrice = 60.0), Product(id = 1003, name = "Tea", price = 5.0)))
        idleFor(100)
        val ids = vm.ordersLD.value!!.associate { it.product!!.id to it.order!!.id }
        assertEquals(listOf(1001, 1002, 1003), ids.keys.toList())
        assertEquals(3, ids.values.toSet().size)
    }

    /** NZ-110: a PO copy (a picked PDF and its number) attached to one of the outlet's orders. */
    @Test
    fun aPoCopyPickedForAnOrderOfTheOutletIsAttachedToIt() {
        val server = syncedVanSeller()
        val (order, outlet) = checkedIn(server)
        order.findViewById<View>(R.id.cardPOCopy).performClick()
        val orders = { order.findViewById<RecyclerView>(R.id.rvLoadList) }
        idleUntil { orders()?.adapter?.itemCount == server.table("po_copy_order").count { it["site_id"] == outlet["Outlet_ID"] } }
        orders().rowAt(0).findViewById<View>(R.id.itemView).performClick()
        order.findViewById<View>(R.id.pofile).performClick()
        val pdf = File.createTempFile("pocopy", ".pdf").apply { writeText("%PDF-1.4") }
        shadowOf(order).receiveResult(shadowOf(order).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        order.findViewById<EditText>(R.id.edt_poNo).setText("PO-5521")
        order.findViewById<View>(R.id.btnUpload).performClick()
        idleUntil { server.count("api/v3/SavePoCopyMapping") == 1 }
        val attached = server.row("po_copy_order", "ordm_ornm", server.table("po_copy_order").first { it["site_id"] == outlet["Outlet_ID"] }["ordm_ornm"].asString)
        assertEquals(listOf(73, "PO-5521"), listOf(attached["lifecycle_id"].asInt, attached["pocm_pono"].asString))
    }

    /** NZ-109: an item the market returns, searched for, shows the outlet's earlier invoices of it to refer to. */
    @Test
    fun aReturnedItemRefersToTheOutletsEarlierInvoicesOfIt() {
        val server = syncedVanSeller()
        val (order, outlet) = checkedIn(server)
        val earlier = server.table("item_order_history").first { it["site_id"] == outlet["Outlet_ID"] && it["item_id"].asInt == 1001 }
        order.run {
            findViewById<View>(R.id.cardReturn).performClick()
            idleUntil { current() is DamageProductsUaeFragment }
            findViewById<EditText>(R.id.search).run { setText("juice"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            val products = findViewById<RecyclerView>(R.id.listview)
            idleUntil { products.adapter?.itemCount == 1 }
            products.rowAt(0).performClick()
            idleUntil { current() is DamageDetailsUaeFragment && choice(R.id.spnInvoiceList) == earlier["ORDER_Code"].asString }
            // the reference's rate is the return's unit price
            assertEquals(earlier["Rate"].asString, findViewById<EditText>(R.id.edtItemUnitPrice).text.toString())
        }
    }

    /** A van item sold at the checked-in outlet, finalized with the signatures and confirmed, until the order has gone up: the screen, the outlet and the order sent. */
    private fun confirmedVanOrder(server: StandInServer): Triple<OrderVanSalesActivity, JsonObject, JsonObject> {
        val (order, outlet) = checkedIn(server)
        order.salesItems().rowAt(0).performClick()
        order.findViewById<View>(R.id.btnNext).performClick()
        idleUntil { order.current() is SelectedProductsVanSales }
        order.findViewById<View>(R.id.btnFinalize).performClick()
        confirm()
        idleUntil { order.current() is SignatureFragment }
        // both pads signed on a laid-out screen
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        order.window.decorView.run { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        order.findViewById<View>(R.id.saveButtonCust).performClick()
        idleUntil { order.current() is SelectedProductsVanSales && order.findViewById<View>(R.id.btnConfirm).isEnabled }
        order.findViewById<View>(R.id.btnConfirm).performClick()
        confirm()
        idleUntil { runQueuedWork(); server.count("api/v2/OrderModuleDataUAE/orderSave") == 1 }
        return Triple(order, outlet, server.uploaded("api/v2/OrderModuleDataUAE/orderSave").single())
    }

    /** NZ-107, NZ-111: a van item sold at the outlet, finalized with the signatures and confirmed, goes up as the SR's order and shows in the outlet's order report. */
    @Test
    fun aConfirmedVanOrderGoesUpAndShowsInTheOutletsOrderReport() {
        val (order, outlet, sent) = confirmedVanOrder(syncedVanSeller())
        assertEquals(listOf(outlet["Outlet_ID"].asString, "101"), listOf(sent["Outlet_ID"].asString, sent["SR_ID"].asString))
        (order.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController.popBackStack(R.id.structureMenuFragment, false)
        idleUntil { order.current() is StructureMenuFragmentVanSales }
        order.findViewById<View>(R.id.cardOrderReport).performClick()
        idleUntil { order.current() is VanOrderReportFragment }
        val report = order.findViewById<RecyclerView>(R.id.rvOrderList)
        idleUntil { report.adapter?.itemCount == 1 }
        assertEquals(sent["Order_Unique_ID"].asString, report.rowAt(0).findViewById<TextView>(R.id.txtOrderId).text.toString())
    }

    /** A confirmed van order's line goes up keyed by its place in the order, not by a key that cannot be read as a number. */
    @Test
    fun aConfirmedVanOrdersLineGoesUpKeyedByItsPlace() {
        val (_, _, sent) = confirmedVanOrder(syncedVanSeller())
        assertEquals(listOf(1), JsonParser.parseString(sent["line_data"].asString).asJsonArray.map { it.asJsonObject["line_key"].asInt })
    }

    /** NZ-108: an outlet checked out without an order is left as a non-productive visit, with its reason and a photo. */
    @Test
    fun anOutletLeftWithoutAnOrderGoesUpAsANonProductiveVisit() {
        val server = syncedVanSeller()
        val (order, outlet) = checkedIn(server)
        order.findViewById<View>(R.id.cardCheckout).performClick()
        idleUntil { order.current() is NonProductiveFragment }
        val screen = order.current()
        val reason = screen.requireView().findViewById<View>(R.id.layReason).findViewById<AutoCompleteTextView>(R.id.autoComTv)
        // the reasons under the list's "Select Reason Name"
        idleUntil { (reason.adapter?.count ?: 0) == server.table("non_productive_reason").size + 1 }
        reason.onItemClickListener.onItemClick(null, null, 1, 1L)
        screen.requireView().findViewById<View>(R.id.btnCaptureImage).performClick()
        lateinit var capture: CaptureDialogFragment
        idleUntil { screen.childFragmentManager.fragments.filterIsInstance<CaptureDialogFragment>().firstOrNull()?.takeIf { it.view != null }?.also { capture = it } != null }
        // The camera's part: the picture CameraX saves, handed to the dialog as its capture callback does.
        val shot = File(capture.requireContext().filesDir, "img_1.jpg")
        shot.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        runBlocking { processSavedPhoto(shot, capture) }
        idleUntil { capture.viewModel.photoList.value.size == 1 }
        capture.requireView().findViewById<View>(R.id.btnSave).performClick()
        idleFor(1000)
        screen.requireView().findViewById<View>(R.id.btn_SubmitOrder).performClick()
        idleUntil { order.current() is OutletListFragment }
        idleUntil { runQueuedWork(); server.count("api/v2/OrderModuleDataUAE/orderSave") == 1 }
        val sent = server.uploaded("api/v2/OrderModuleDataUAE/orderSave").single()
        assertEquals(listOf("Non_Productive", outlet["Outlet_ID"].asString, server.table("non_productive_reason")[0]["Reason_id"].asString),
            listOf(sent["Order_Type"].asString, sent["Outlet_ID"].asString, sent["Exception_id"].asString))
    }

    /** NZ-101: an order of the van seller left to deliver is warned of on the dashboard and cancelled there with a reason. */
    @Test
    fun anOrderLeftToDeliverIsCancelledFromTheDashboardsWarning() {
        val server = syncedVanSeller()
        val pending = server.data.getAsJsonArray("van_pending_delivery")[0].asJsonObject.apply { addProperty("emp_code", "S100") }
        Robolectric.buildActivity(VanSalesNavActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btnNeg)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNeg).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.spCancelReason) != null }
        idleFor(500)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { server.count("api/v1/VanOrderCancel") == 1 }
        assertEquals(18, server.row("van_pending_delivery", "ORDM_ORNM", pending["ORDM_ORNM"].asString)["status"].asInt)
        assertEquals(server.table("order_cancel_reason")[0]["id"].asString, server.uploaded("api/v1/VanOrderCancel").single()["reason_id"].asString)
    }
}
