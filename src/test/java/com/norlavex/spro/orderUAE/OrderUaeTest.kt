/*
 * Drives the order activity and the screens next to it in Robolectric. Data comes from a local
 * database seeded with two products and from canned server replies, which are set in
 * UaeBackend.answers and read back through UaeBackend.calls. Most tests start from open or
 * openProducts: these launch the activity, select outlet 501 and navigate to the screen under
 * test. Row taps go through clickInRow and rowOf, which lay the RecyclerView out first so its view
 * holders exist. Screens that load in the background are awaited with waitFor, and work posted to
 * the main looper is flushed with idle() after clicks.
 */
package com.norlavex.spro.orderUAE

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.zxing.integration.android.IntentIntegrator
import com.norlavex.spro.R
import com.norlavex.spro.UaeBackend
import com.norlavex.spro.UaeBackend.waitFor
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.DataContract
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.utility.SSCalendar
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.insertInvoiceFreeItemPromo
import com.norlavex.spro.orderUAE.model.DefaultDiscount
import com.norlavex.spro.orderUAE.model.Outlet
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails.OrderIdLists
import com.norlavex.spro.orderUAE.view.OrderUaeActivity
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.promoRecal.model.Product
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** UAE presales (menu 1): pick products for an outlet, see the cart's totals and confirm the order into the local store. */
@RunWith(RobolectricTestRunner::class)
class OrderUaeTest {
    /**
     * Assigned in setUp before any test or helper reads it.
     */
    private lateinit var context: Context

    @Before
    fun setUp() {
        // UaeBackend.setUp provides the context that the DAO and the activity use, so it has to
        // run before the products are inserted.
        context = UaeBackend.setUp()
        // Confirming an order hands it to an upload worker, so WorkManager needs its test setup
        // before any activity starts.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // Every product list here starts from these two rows: soap at 10 a piece in cartons of 12,
        // and oil at 25 in cartons of 6, both at 5% VAT. openProducts waits for exactly these two
        // plus any it adds.
        OrderDao(context).apply {
            insertProduct(Product(id = 1001, skuCode = "S1", name = "Soap", category = "Home", price = 10.0, itemFactor = 12, stockQty = 100, vatPercent = 5.0))
            insertProduct(Product(id = 1002, skuCode = "O1", name = "Oil", category = "Food", price = 25.0, itemFactor = 6, stockQty = 50, vatPercent = 5.0))
        }
    }

    @After
    fun tearDown() = DBHandler.delete(context)

    /**
     * Starts the activity with order_type 1. setup() takes it through create, start and resume, so
     * the NavHostFragment is attached when its controller is returned. Outlet 501 is selected on
     * the view model, which is why 501 shows up as site_id in the requests checked below.
     */
    private fun open(): Pair<OrderUaeActivity, NavController> {
        val intent = Intent(context, OrderUaeActivity::class.java).putExtra("order_type", 1)
        val activity = Robolectric.buildActivity(OrderUaeActivity::class.java, intent).setup().get()
        activity.orderUaeViewModel.setSelectedOutlet(Outlet(id = 501, code = "S501", name = "Shop A", mobile = "0501", isTempOutlet = true))
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        return activity to host.navController
    }

    /**
     * The NavHostFragment marks the destination it shows as its primary navigation fragment; the
     * !! throws if nothing has been shown yet.
     */
    private fun NavHostFragment.current(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /**
     * Robolectric does not lay views out by itself. Measuring and laying out at 1080 by 1920 is
     * what creates the view holders that findViewHolderForAdapterPosition returns. The idle
     * afterwards runs whatever the click posted, before the caller checks anything.
     */
    private fun RecyclerView.clickInRow(position: Int, id: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun productsPickedForAnOutletAreTotalledAndConfirmedIntoTheStore() {
        // Rows 0 and 1 are oil and soap, in the order theProductListKeepsTheStoresCategoryOrder
        // checks, so one add on each row gives one carton line per product.
        val (activity, nav, list) = openProducts()
        // one carton of each: 12 soap at 10 and 6 oil at 25
        list.clickInRow(0, R.id.imgAdd)
        list.clickInRow(1, R.id.imgAdd)
        shadowOf(Looper.getMainLooper()).idle()
        // Next moves from the product list to the selected products screen; the destination is
        // checked right after.
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.selectedProductsFragment, nav.currentDestination!!.id)
        // the payable is the gross 270 with 5% VAT
        val payable = activity.findViewById<TextView>(R.id.tvPayableAmount).text.toString()
        // 12 × 10 = 120 and 6 × 25 = 150 make 270, and adding 5% VAT gives 270 × 1.05 = 283.5.
        // Only the text after the last space is parsed, so any label in front of the amount is
        // ignored. The 0.001 tolerance absorbs floating point rounding.
        assertEquals(283.5, payable.substringAfterLast(' ').toDouble(), 0.001)

        // the signature screen finalizes; confirming then stores the order for the upload worker
        activity.orderUaeViewModel.isFinalized = true
        // Setting isFinalized only changes the view model. The fragment is paused and resumed so
        // that it acts on the flag before Confirm is tapped.
        activity.recreateResume()
        activity.findViewById<TextView>(R.id.btnConfirm).performClick()
        // Confirm opens a yes/no dialog, and the order is stored only through its positive button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if the order was stored twice or not at all.
        val saved = OrderDao(context).getUnSyncOrders(0).single()
        assertEquals(501, saved.outletId)
        val lines = OrderDao(context).getOrderDetails(saved.uId)
        // The lines are sorted by product id, so the check does not depend on the order the DAO
        // returns them in. Quantities are in pieces: one carton each.
        assertEquals(listOf(1001 to 12, 1002 to 6), lines.map { it.productId to it.productQty }.sortedBy { it.first })
    }

    @Test
    fun confirmingATemporaryOutletsOrderTwiceQuicklyStoresItOnce() {
        val (activity, _, list) = openProducts()
        // Only soap is added, which gives a single 12-piece line.
        list.clickInRow(list.rowOf("Soap"), R.id.imgAdd)
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.orderUaeViewModel.isFinalized = true
        activity.recreateResume()
        // two quick taps on Confirm, then yes on every confirmation that opened
        val shown = ShadowDialog.getShownDialogs().size
        activity.findViewById<TextView>(R.id.btnConfirm).apply { performClick(); performClick() }
        // Answering yes on every new dialog gives a second confirmation, if one opened, the chance
        // to store a duplicate; single() below then fails.
        ShadowDialog.getShownDialogs().drop(shown).forEach { it.findViewById<TextView>(R.id.btnPositive).performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        val saved = OrderDao(context).getUnSyncOrders(0).single()
        // The one stored order still holds only its soap line.
        assertEquals(listOf(1001 to 12), OrderDao(context).getOrderDetails(saved.uId).map { it.productId to it.productQty })
    }

    @Test
    fun anEditedOrdersLinesAreSentWithTheirPositionsAsLineKeys() {
        val (activity, _, list) = openProducts()
        list.clickInRow(0, R.id.imgAdd)
        list.clickInRow(1, R.id.imgAdd)
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With isEditIntent set, confirming sends an editOrderSave request, so the test waits for
        // that call instead of reading the DAO.
        activity.orderUaeViewModel.isEditIntent = true
        activity.orderUaeViewModel.isFinalized = true
        activity.recreateResume()
        activity.findViewById<TextView>(R.id.btnConfirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        waitFor("the edited order") { UaeBackend.calls("editOrderSave").size == 1 }
        val lines = org.json.JSONArray(UaeBackend.calls("editOrderSave").single()["line_data"])
        // line_data is a JSON array of the two lines. Their line_key values must be 1 and 2, the
        // 1-based positions of the lines.
        assertEquals(listOf(1, 2), (0 until lines.length()).map { lines.getJSONObject(it).getInt("line_key") })
    }

    @Test
    fun theProductListKeepsTheStoresCategoryOrder() {
        // oil is in Food and soap in Home
        val (_, _, list) = openProducts()
        // Soap was inserted before oil, yet oil is in row 0. The list therefore follows category
        // rather than insertion order.
        assertEquals(listOf(0, 1), listOf(list.rowOf("Oil"), list.rowOf("Soap")))
    }

    @Test
    fun theOutletMenuShowsWhetherTheOutletHasAFridge() {
        val (activity, nav) = open()
        // Replaces the outlet chosen in open with one that has refrigerator 1. This happens before
        // the menu screen is shown, so the screen reads this outlet.
        activity.orderUaeViewModel.setSelectedOutlet(Outlet(id = 501, code = "S501", name = "Shop A", subChannel = "Grocery", refrigerator = 1))
        nav.navigate(R.id.structureMenuFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The fridge value is shown as its number.
        assertEquals("1", activity.findViewById<TextView>(R.id.tvHaveFridge).text.toString())
    }

    @Test
    fun aScannedCodeMatchingAnOutletWithoutCoordinatesIsCounted() {
        // The route date is set to today before the activity opens.
        User(context).routeDate = SSCalendar.getCurrentDate()
        // The QR search answers with one outlet whose Outlet_Code, S501, matches the scanned
        // value, and whose geo_lat and geo_lon hold no value.
        UaeBackend.answers["GetSRTodayOutletListSearchQRCode"] = """[{"Outlet_ID":"501","Outlet_Code":"S501","Outlet_Name":"Shop A",
            "Owner_Name":"Ali","Group_ID":"3","outlet_serial":"1","Mobile_No":"0501","Outlet_Address":"Deira","geo_lat":"","geo_lon":""}]"""
        val (activity, nav) = open()
        nav.navigate(R.id.outletListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The scan is delivered straight to the shown fragment, as a barcode scanner's result
        // would be: IntentIntegrator's request code, RESULT_OK and the code in the SCAN_RESULT
        // extra.
        host.current().onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "S501"))
        val count = activity.findViewById<TextView>(R.id.tvOutletCount)
        // The count text ends with its number, so " 1" means one outlet was counted. waitFor keeps
        // checking until the lookup has finished.
        waitFor("the scanned outlet's count") { count.text.endsWith(" 1") }
    }

    @Test
    fun changingAProductsCheckoutLineAtOneOutletLeavesItsLineAtAnotherOutlet() {
        val dao = OrderDao(context)
        // Checkout lines are keyed by product and site code: soap gets 12 at S501 and 6 at S502.
        dao.insertOrUpdateCheckoutItem(OrderIdLists(amimId = 1001, qty = 12, siteCode = "S501"), "S501")
        dao.insertOrUpdateCheckoutItem(OrderIdLists(amimId = 1001, qty = 6, siteCode = "S502"), "S502")
        // two cartons of soap at the first outlet instead of one
        dao.insertOrUpdateCheckoutItem(OrderIdLists(amimId = 1001, qty = 24, siteCode = "S501"), "S501")
        assertEquals(listOf(24), dao.getCheckoutItems("S501").map { it.qty })
        assertEquals(listOf(6), dao.getCheckoutItems("S502").map { it.qty })
    }

    @Test
    fun stockCountedAtAnOutletIsSentAsPiecesAndARefusalStaysOnTheScreen() {
        val (activity, nav) = open()
        nav.navigate(R.id.stockCollectFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvProductList)
        // Both seeded rows must be loaded before any field is filled. The soap row is then found
        // by its name text, and single() fails if soap is missing or shown twice.
        waitFor("the products") { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // 2 cartons of 12 and 3 pieces of soap
        (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }.single { it.findViewById<TextView>(R.id.tvProductName).text.toString() == "Soap" }.apply {
            findViewById<TextView>(R.id.tietCTN).text = "2"
            findViewById<TextView>(R.id.tietPCS).text = "3"
        }
        // A reply with success false turns the stock submission into a refusal.
        UaeBackend.answers["submit_npro_stock_data"] = """{"success":false,"message":"Outlet closed"}"""
        activity.findViewById<TextView>(R.id.btnCollect).performClick()
        waitFor("the refusal") { UaeBackend.calls("submit_npro_stock_data").size == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        val sent = UaeBackend.calls("submit_npro_stock_data").single()
        // country_id and site_id are sent as strings; 501 is the outlet chosen in open.
        assertEquals("2" to "501", sent["country_id"] to sent["site_id"])
        val soap = org.json.JSONArray(sent["line_data"]).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.single { it.getInt("Item_Id") == 1001 } }
        // 2 cartons of 12 plus 3 pieces gives 2 × 12 + 3 = 27 pieces as Stock_Qty.
        assertEquals(27, soap.getInt("Stock_Qty"))
        // After the refusal, navigation stays on the stock screen.
        assertEquals(R.id.stockCollectFragment, nav.currentDestination!!.id)
    }

    @Test
    fun theOutletsOrderReportListsTodaysOrdersForItsSalesGroup() {
        // Two orders with different statuses, both expected in the list.
        UaeBackend.answers["uaeSiteWiseOrderDetails_v2"] = """[
            {"id":1,"ordm_ornm":"ORD-1","ordm_amt":120.0,"status_id":1,"status":"Pending","orderIdLists":[]},
            {"id":2,"ordm_ornm":"ORD-2","ordm_amt":80.0,"status_id":11,"status":"Delivered","orderIdLists":[]}]"""
        val (activity, nav) = open()
        nav.navigate(R.id.orderReportFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvOrderList)
        waitFor("the orders") { list.adapter?.itemCount == 2 }
        val asked = UaeBackend.calls("uaeSiteWiseOrderDetails_v2").single()
        // The request names country 2, employee 42 and outlet 501.
        assertEquals(listOf("2", "42", "501"), listOf(asked["country_id"], asked["emp_id"], asked["site_id"]))
        // Equal from and to dates mean only one day's orders are requested.
        assertEquals(asked["from_date"], asked["to_date"])
    }

    @Test
    fun aNewOutletIsNotSentWithTheMarketChosenForTheOutletBefore() {
        // A list with one market; the spinner then holds two entries, as the wait below expects.
        UaeBackend.answers["market"] = """[{"market_id":"7","market_name":"Souk"}]"""
        val first = Robolectric.buildActivity(NewOutletOpenFormActivityUae::class.java).setup()
        val markets = first.get().findViewById<Spinner>(R.id.sp_Market)
        waitFor("the markets") { markets.adapter?.count == 2 }
        // Position 1 picks that market.
        markets.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        // The first form is torn down completely before the second is built, so only state kept
        // beyond the activity could carry the choice over.
        first.pause().stop().destroy()

        // the next outlet's ward has no market, so none can be chosen
        UaeBackend.answers["market"] = "[]"
        val form = Robolectric.buildActivity(NewOutletOpenFormActivityUae::class.java).setup().get()
        // Waiting for the second market call means the new form has requested its own list before
        // it is filled in.
        waitFor("the second market list") { UaeBackend.calls("market").size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        listOf(R.id.edtName to "Corner Shop", R.id.edtOutletNameBn to "Corner", R.id.edtOwnerName to "Omar",
            R.id.edtMobile to "05012345678", R.id.edtAddress to "Deira", R.id.edtAddressBn to "Deira").forEach { (id, text) ->
            form.findViewById<TextView>(id).text = text
        }
        // Setting a drawable on the picture view means the form has a photo when Submit is tapped.
        form.findViewById<ImageView>(R.id.outlet_picture).setImageDrawable(ColorDrawable())
        form.findViewById<TextView>(R.id.button_submit_new_outlet).performClick()
        // The toast text is compared exactly, punctuation included.
        assertEquals("No Market Select !!!!!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aProductWhoseMinimumOrderIsAboveItsStockIsNotPicked() {
        // tea is sold two cartons of 12 at a time, but only 10 pieces are in stock
        val (activity, _, list) = openProducts(Product(id = 1003, skuCode = "T1", name = "Tea", category = "Tools", price = 5.0, itemFactor = 12, minOrderQty = 24, stockQty = 10))
        list.clickInRow(list.rowOf("Tea"), R.id.imgAdd)
        assertEquals(0, activity.orderUaeViewModel.getOrdersLD().value!!.size)
    }

    @Test
    fun minusOnALineAtItsMinimumOrderKeepsTheMinimum() {
        // tea is sold one carton of 12 at a time
        val (activity, _, list) = openProducts(Product(id = 1003, skuCode = "T1", name = "Tea", category = "Tools", price = 5.0, itemFactor = 12, minOrderQty = 12, stockQty = 100))
        // One add gives the 12-piece minimum; minus must then not go below it.
        list.clickInRow(list.rowOf("Tea"), R.id.imgAdd)
        list.clickInRow(list.rowOf("Tea"), R.id.imgMinus)
        // The quantity is counted in pieces.
        assertEquals(12, activity.orderUaeViewModel.getOrdersLD().value!!.single().order!!.quantity)
    }

    @Test
    fun aLineDiscountedInFullKeepsANumberAsItsSpecialDiscountPercentage() {
        // a 100% default discount makes the line's discounts equal its total
        OrderDao(context).insertDefaultDiscount(DefaultDiscount(productId = 1002, defaultDiscount = 100.0))
        OrderDao(context).insertDefaultDiscount(DefaultDiscount(productId = 1001, defaultDiscount = 100.0))
        val (activity, nav, list) = openProducts()
        // Row 0 is oil, the product whose category sorts first.
        list.clickInRow(0, R.id.imgAdd)
        // The core user is set before navigating, so the special level screen has an employee and
        // a country when it opens.
        CoreApplication.coreUser = CoreUser(empId = 42, countryId = 2)
        nav.navigate(R.id.specialLevelFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // A delta of 0.0 requires the special discount percentage to be exactly 0.0.
        assertEquals(0.0, activity.orderUaeViewModel.getOrdersLD().value!!.single().order!!.specialDiscPercentage, 0.0)
    }

    @Test
    fun anItemAddedAfterTheInvoiceFreeLineGetsAnIdOfItsOwn() {
        // The invoice free item promotion is stored before the activity opens, so the invoice
        // discount step can find it.
        insertInvoiceFreeItemPromo(context)
        // Tea is added to the seeded products, so the list has three rows.
        val (activity, _, list) = openProducts(Product(id = 1003, skuCode = "T1", name = "Tea", category = "Tools", price = 5.0, itemFactor = 12, stockQty = 100))
        list.clickInRow(list.rowOf("Soap"), R.id.imgAdd)
        activity.findViewById<TextView>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The invoice discount button asks for confirmation, and the yes below applies it.
        activity.findViewById<TextView>(R.id.btnInvoiceDis).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Add more returns to the product list and keeps the current lines.
        activity.findViewById<TextView>(R.id.btnAddMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val products = activity.findViewById<RecyclerView>(R.id.listviewUae)
        waitFor("the products") { products.adapter?.itemCount == 3 }
        products.clickInRow(products.rowOf("Tea"), R.id.imgAdd)
        // associate maps each line's product name to its order id. The check below expects oil
        // among the names even though only soap and tea were tapped.
        val ids = activity.orderUaeViewModel.getOrdersLD().value!!.associate { it.product!!.name to it.order!!.id }
        assertEquals(listOf("Soap", "Oil", "Tea"), ids.keys.toList())
        // Three lines with three distinct ids show that tea did not reuse an existing line's id; a
        // repeated id would shrink the set.
        assertEquals(3, ids.values.toSet().size)
    }

    @Test
    fun aPickedPoCopyIsCopiedIntoTheAppsFilesAndQueuedForUpload() {
        // One order offered for a PO copy, plus a success reply for saving the mapping.
        UaeBackend.answers["getOrderList_ForPOCopyUpload"] = """[{"ordm_ornm":"ORD-1","ordm_time":"10:00","lifecycle_id":1}]"""
        UaeBackend.answers["SavePoCopyMapping"] = """{"success":1,"message":"Saved"}"""
        val (activity, nav) = open()
        // The siteId argument tells the screen which outlet's orders to list.
        nav.navigate(R.id.POCopyUploadFragment, bundleOf("siteId" to 501))
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvLoadList)
        waitFor("the orders") { list.adapter?.itemCount == 1 }
        // Tapping the row selects the order the copy belongs to.
        list.clickInRow(0, R.id.itemView)
        // The file button starts a picker for a result; its intent is answered below with the
        // temporary file's Uri.
        activity.findViewById<View>(R.id.pofile).performClick()
        // "%PDF-1.4" is eight ASCII characters, so the temporary file holds 8 bytes.
        val pdf = File.createTempFile("pocopy", ".pdf").apply { writeText("%PDF-1.4") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        activity.findViewById<EditText>(R.id.edt_poNo).setText("PO-77")
        activity.findViewById<View>(R.id.btnUpload).performClick()
        // Reads every image_path from the image upload table through the content resolver. use
        // closes the cursor, and generateSequence stops at the first null, which is returned once
        // moveToNext fails.
        val queued = {
            context.contentResolver.query(DataContract.ImageEntry.CONTENT_URI, arrayOf("image_path"), null, null, null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
        waitFor("the copy queued for upload") { queued().any { it.endsWith(".pdf") } }
        // The mapping is saved on the server exactly once.
        assertEquals(1, UaeBackend.calls("SavePoCopyMapping").size)
        // the queued copy holds the picked PDF's 8 bytes
        assertEquals(8, File(queued().single { it.endsWith(".pdf") }).length())
    }

    /**
     * Lays the list out so every row has a view holder, then finds the row whose
     * R.id.text_item_name text equals name. single() throws when no row matches or more than one
     * does.
     */
    private fun RecyclerView.rowOf(name: String): Int {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return (0 until adapter!!.itemCount).single { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_item_name).text.toString() == name }
    }

    /** Opens the product list of the seeded two products and [added]. */
    private fun openProducts(vararg added: Product): Triple<OrderUaeActivity, NavController, RecyclerView> {
        // Added products are inserted before the activity opens, so the list loads them together
        // with the seeded ones.
        added.forEach { OrderDao(context).insertProduct(it) }
        val (activity, nav) = open()
        nav.navigate(R.id.productsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.listviewUae)
        // The wait ends when the adapter holds the two seeded products plus each added one.
        waitFor("the products") { list.adapter?.itemCount == 2 + added.size }
        return Triple(activity, nav, list)
    }

    /**
     * Pauses and resumes only the shown fragment, not the activity, so its onResume runs again
     * with any view model flags the test has just set.
     */
    private fun OrderUaeActivity.recreateResume() {
        val fragment = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).current()
        fragment.onPause(); fragment.onResume()
    }
}
