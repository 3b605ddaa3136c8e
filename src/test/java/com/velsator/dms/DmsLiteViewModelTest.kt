/*
 * Tests DmsLiteViewModel through a real ApiServiceImpl and HTTP client, pointed at a JDK
 * HttpServer on a free loopback port. setUp starts the server, which records each request's path
 * and decoded form body in posted and answers from replies by path suffix. It then installs a
 * signed-in CoreUser and writes base_url, so viewModel() must be called only after setUp. A test
 * fills replies before building the view model, because the stock list is requested as soon as the
 * model exists. Calls run on Dispatchers.IO, and settle pumps the main looper until the awaited
 * state shows up.
 */
package com.velsator.dms

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.ApiModule
import com.velsator.core.promoRecal.PromoRecalculationVM
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.datastore.getPref
import com.velsator.dms.common.network.ApiServiceImpl
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.viewModel.DmsLiteViewModel
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The DMS view model against its real Ktor ApiService, talking to a local HTTP server that stands
 * in for the DMS endpoints, and the promotion view model the delivery screens feed from it.
 */
@RunWith(RobolectricTestRunner::class)
class DmsLiteViewModelTest {

    /**
     * Created fresh in every setUp and stopped in tearDown, so no state is carried from one test
     * to the next.
     */
    private lateinit var server: HttpServer
    /** Form bodies the server received, keyed by path. */
    private val posted = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    /**
     * Keys are path suffixes tried in insertion order. An entry must be present before the request
     * is made, or the server answers 404.
     */
    private val replies = mutableMapOf<String, String>()

    @Before
    fun setUp() {
        // Port 0 lets the OS pick a free port, which is later read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().decodeToString()
            // Pieces without '=' are dropped, so an empty or GET body records an empty map. The
            // split limit of 2 keeps any further '=' in the value: "a=1&b=x%3Dy" gives a to "1"
            // and b to "x=y".
            posted += path to body.split('&').filter { it.contains('=') }.associate {
                val (k, v) = it.split('=', limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            // A path such as "/api/v3/GetDMSItemListForStock" matches the key
            // "api/v3/GetDMSItemListForStock" because the key is its suffix.
            val reply = replies.entries.firstOrNull { path.endsWith(it.key) }?.value
            val bytes = (reply ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // With no matching reply, the server still sends the "{}" body, and the declared
            // length matches its bytes.
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        CoreApplication(app)
        // These ids are the ones the stock request must carry, as country_id "2" and aemp_id "42".
        CoreApplication.coreUser = CoreUser(empId = 42, countryId = 2, checkStock = 0)
        // commit writes synchronously, so the base URL is stored before any view model reads it.
        // The trailing slash lets endpoint paths be appended directly.
        getPref().preferences.edit()
            .putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun viewModel(): DmsLiteViewModel {
        val client = ApiModule.provideHttpClient(RuntimeEnvironment.getApplication())
        // The same client fills both client parameters. The IO dispatcher moves requests off the
        // test thread, which is why the tests wait with settle.
        return DmsLiteViewModel(ApiServiceImpl(client, client, Dispatchers.IO), SavedStateHandle())
    }

    /** Lets the IO calls finish and the main looper deliver what they posted. */
    private fun settle(until: () -> Boolean) {
        // Deadline of five seconds. On timeout the loop just ends, and the test's assertions then
        // report the failure.
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            // Runs the tasks the IO work has posted to Robolectric's paused main looper, so
            // LiveData and state updates land.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle delivers anything posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun distributorStockLoadsAndDeliveriesDeductIt() {
        replies["api/v3/GetDMSItemListForStock"] =
            """[{"item_id":7,"item_name":"Tea","item_stock":20},{"item_id":8,"item_name":"Soap","item_stock":5}]"""
        val viewModel = viewModel()
        // Nothing else is called before this, so the stock request comes from the view model's
        // construction.
        settle { viewModel.cachedStocks != null }

        val stocks = viewModel.cachedStocks!!
        assertEquals(listOf(7, 8), stocks.map { it.itemId })
        val request = posted.first { it.first.endsWith("GetDMSItemListForStock") }.second
        assertEquals("2", request["country_id"])
        assertEquals("42", request["aemp_id"])

        // Two picked orders deliver 2 + 3 of item 7 and 1 of item 8.
        viewModel.selectedOrders += OrderHistory.Data(orderId = 1, items = listOf(line(7, 2), line(8, 1)))
        viewModel.selectedOrders += OrderHistory.Data(orderId = 2, items = listOf(line(7, 3)))
        // Item 7 drops from 20 by 2 + 3 to 15, and item 8 drops from 5 by 1 to 4.
        viewModel.updateItemStock()

        assertEquals(15, stocks[0].updatedStockQty)
        assertEquals(4, stocks[1].updatedStockQty)
        assertTrue(stocks.all { it.isStockUpdated })
        assertEquals(listOf(7 to 15, 8 to 4), viewModel.updatedStockList.map { it.amim_id to it.qnty })

        // Deselecting every order gives the stock back and leaves nothing to upload.
        viewModel.selectedOrders.clear()
        // With no orders selected, recalculation starts again from item_stock, so item 7 returns
        // to 20.
        viewModel.updateItemStock()
        assertEquals(20, stocks[0].updatedStockQty)
        assertFalse(stocks[0].isStockUpdated)
        assertTrue(viewModel.updatedStockList.isEmpty())
    }

    @Test
    fun collectionSendsOneEntryPerMemoWithItsAmount() {
        replies["api/v3/submitCollectionDms"] = """{"success":true,"message":"saved"}"""
        val viewModel = viewModel()
        val memo = DueHistory.Data(ordmOrnm = "M-1", dueAmount = 500.0).apply { collAmount = 200.0 }
        viewModel.addOrRemoveDuesSelection(memo, true)
        // Ticking the same memo again keeps a single entry carrying the latest amount.
        viewModel.addOrRemoveDuesSelection(memo.copy(collAmount = 300.0), true)
        viewModel.addOrRemoveDuesSelection(DueHistory.Data(ordmOrnm = "M-2", dueAmount = 80.0).apply { collAmount = 80.0 }, true)
        // The removal passes a new object that carries only the memo number. The assertion below
        // therefore expects removal to match on ordmOrnm.
        viewModel.addOrRemoveDuesSelection(DueHistory.Data(ordmOrnm = "M-2"), false)
        assertEquals(listOf("M-1"), viewModel.selectedDues.map { it.ordmOrnm })

        var result: RequestState<UploadResponse>? = null
        // observeForever needs no lifecycle owner. Values reach result only when settle idles the
        // main looper.
        viewModel.submitCollection().observeForever { result = it }
        settle { result is RequestState.Success || result is RequestState.Error }

        assertTrue(result is RequestState.Success)
        // line_data carries the selected dues as a JSON array, decoded below with Gson.
        val lineData = posted.first { it.first.endsWith("submitCollectionDms") }.second["line_data"]
        assertNotNull(lineData)
        val sent = Gson().fromJson(lineData, Array<DueHistory.Data>::class.java).toList()
        // Only M-1 is sent, with the 300 from its second selection rather than the first 200.
        assertEquals(listOf("M-1" to 300.0), sent.map { it.ordmOrnm to it.collAmount })
    }

    @Test
    fun deliveryWithoutAPickedOrderReportsLostDataAndSendsNothing() {
        val viewModel = viewModel()
        var result: RequestState<UploadResponse>? = null
        // No order was added to selectedOrders before this call.
        viewModel.submitDelivery("[]", "2025-01-01", "").observeForever { result = it }
        settle { result is RequestState.Error }

        assertTrue(result is RequestState.Error)
        // Only paths containing "order-delivery" are checked, so the stock request the view model
        // made on creation does not count.
        assertTrue(posted.none { it.first.contains("order-delivery") })
    }

    /** A discount worked out for one promotion of an order leaves the line of its other promotion its own discount. */
    @Test
    fun aPromotionsDiscountLeavesAnotherPromotionsLineItsDiscount() {
        // Only promotion 1 is described: a value qualifier, a percent discount, and one slab of 10
        // from an amount of 100.
        replies["api/v3/PromoReCalculationDetailsData"] =
            """{"data_promo":[{"promo_id":1,"qualifier_category":"value","discount_type":"percent"}],"data_slab":[{"promo_id":1,"from_amnt":100.0,"discount":10.0}]}"""
        val viewModel = viewModel()
        // Promotion 2 is requested too, but the reply has no data for it.
        viewModel.fetchPromotionsInfo(listOf(1, 2))
        settle { viewModel.dataPromotions.value is RequestState.Success }
        val promotions = (viewModel.dataPromotions.value as RequestState.Success).data
        // Fills the promotion view model with the fetched promotions and slabs instead of loading
        // them itself.
        val promoVm = PromoRecalculationVM().apply { dataPromos = promotions.dataPromo.toMutableList(); dataSlabs = promotions.dataSlab.toMutableList() }

        // 20 of promotion 1 at 10 come to 200, and 10 % of it is 20; the line of promotion 2 keeps its 5.
        val bought = line(7, 20).copy(itemRate = 10.0, pcs = 20, totalOrderAmount = 200.0, promId = 1)
        val other = line(8, 10).copy(itemRate = 10.0, pcs = 10, totalOrderAmount = 100.0, promId = 2, discount = 5.0, promotionalDiscountOnDelivery = 5.0)
        val discount = promoVm.getFreeDiscountAmount(bought, arrayListOf(bought, other))
        // Spreads the discount found for promotion 1 over the lines, identifying promotion 1 by
        // its id.
        val lines = promoVm.getNewLisDistributingTotalDiscount(discount, 1, listOf(bought, other))
        assertEquals(listOf(20.0 to 20.0, 5.0 to 5.0), lines.map { it.discount to it.promotionalDiscountOnDelivery })
    }

    @Test
    fun theItemHistoryForADayCountAsksTheServerForThoseDays() {
        replies["api/v3/siteWiseItemHistory_dms"] = """{"success":true,"message":"Success","data":[]}"""
        val viewModel = viewModel()
        viewModel.fetchAnalyticsItemHistory(5, dayParm = 31)
        // Waits for Success or Error, since only the recorded request is checked.
        settle { viewModel.orderHistory.value is RequestState.Success || viewModel.orderHistory.value is RequestState.Error }

        val request = posted.first { it.first.endsWith("siteWiseItemHistory_dms") }.second
        assertEquals("5" to "31", request["site_id"] to request["day_param"])
    }

    /**
     * Sets delivery and order quantities equal with a factor of 1, so quantities are counted in
     * single pieces.
     */
    private fun line(itemId: Int, qty: Int) = OrderList(itemId = itemId, deliveryQty = qty, orderQty = qty, itemFactor = 1)
}
