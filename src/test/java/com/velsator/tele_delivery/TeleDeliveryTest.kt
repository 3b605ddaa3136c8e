/*
 * Tests the tele-delivery view model against an in-process HTTP server that only knows the
 * order-delivery path. setUp starts the server, stores its address as base_url and sets the user.
 * It then builds the view model with a real client and an order for dealer 11. Each delivery the
 * server gets is decoded into a map in deliveries. result() and the last test's loop both idle the
 * main looper until a state other than Loading arrives.
 */
package com.velsator.tele_delivery

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.ApiModule
import com.velsator.core.utils.datastore.getPref
import com.velsator.tele_delivery.common.di.ApiServiceModule
import com.velsator.tele_delivery.model.OrderHistory
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeleDeliveryTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val deliveries = mutableListOf<Map<String, String>>()
    private lateinit var viewModel: TeleDeliveryViewModel

    @Before
    fun setUp() {
        // Only this context is registered. Any other path, such as a promotions call, gets the JDK
        // server's 404, which is how the last test gets its refusal.
        server.createContext("/api/tele/order-delivery") { exchange ->
            deliveries += exchange.requestBody.bufferedReader().readText().split("&").associate {
                val (key, value) = it.split("=", limit = 2)
                key to URLDecoder.decode(value, "UTF-8")
            }
            val body = """{"success":true,"message":"Delivered"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        CoreApplication(RuntimeEnvironment.getApplication())
        getPref().preferences.edit().putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
        // empId 7 is what the first test expects as SR_ID.
        CoreApplication.coreUser = CoreUser(empId = 7, countryId = 2)
        val client = ApiModule.provideHttpClient(RuntimeEnvironment.getApplication())
        viewModel = TeleDeliveryViewModel(ApiServiceModule.provideApiService(client, Dispatchers.IO), SavedStateHandle())
        // This order's dealer 11 is sent as dealerId, while a dealer chosen in a test goes out as
        // newDealerId.
        viewModel.findItem = OrderHistory.Data(ordmOrnm = "T-1", dealerId = 11)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Attaches an empty observer, never removed, so the LiveData is active. It then polls for up
     * to ten seconds until the LiveData holds a value other than Loading. A null result means
     * nothing was emitted in time.
     */
    private fun <T> LiveData<RequestState<T>>.result(): RequestState<T>? {
        observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while ((value == null || value is RequestState.Loading) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    /** A delivery goes out with the order's dealer, the dealer chosen to deliver and the lines. */
    @Test
    fun deliveryIsSubmittedWithOrderAndChosenDealer() {
        viewModel.selectedDealerId = 22
        val state = viewModel.submitDelivery("""[{"itemId":5,"deliveryQty":"3"}]""", "2024-05-01", "akg/1.jpg").result()

        assertTrue((state as RequestState.Success<UploadResponse>).data.success)
        val sent = deliveries.single()
        assertEquals("11", sent["dealerId"])
        assertEquals("22", sent["newDealerId"])
        assertEquals("""[{"itemId":5,"deliveryQty":"3"}]""", sent["invoice_wise_delivery"])
        assertEquals("7", sent["SR_ID"])
    }

    /** Without a chosen dealer, where one is required, nothing is sent. */
    @Test
    fun requiredDealerMissingSendsNothing() {
        viewModel.isSelectedDealerRequired = true
        // Sends no lines and no chosen dealer while a dealer is required. The error must come
        // without any request, which the empty deliveries list proves.
        val state = viewModel.submitDelivery("[]", "2024-05-01", "akg/1.jpg").result()

        assertTrue((state as RequestState.Error).error.startsWith("Dealer is mandatory"))
        assertEquals(0, deliveries.size)
    }

    /** A promotion recalculation that the server refuses ends in an error, not in Loading for ever. */
    @Test
    fun refusedPromotionRecalculationEndsInAnError() {
        // Unlike result(), this loop also waits out Idle, since dataPromotions may start in that
        // state.
        viewModel.fetchPromotionsInfo(listOf(3))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.dataPromotions.value.let { it is RequestState.Idle || it is RequestState.Loading } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(viewModel.dataPromotions.value is RequestState.Error)
    }
}
