/*
 * Drives the SOS view model against an in-process HTTP server on a free local port, so a real
 * client and API service make the call. startServer registers the handler, starts the server,
 * stores the server's address as base_url and sets the signed-in user. send then builds the client
 * and view model and polls the result, and both tests read what the handler recorded in received.
 * The handler reads status only when it answers, so a test changes the reply code by setting it
 * before send.
 */
package com.velsator.sos

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.ApiModule
import com.velsator.core.utils.datastore.getPref
import com.velsator.sos.common.di.ApiServiceModule
import com.velsator.sos.common.model.SosRequest
import com.velsator.sos.viewModel.SosViewModel
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SosRequestTest {

    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port; a
     * backlog of 0 keeps the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private val received = mutableMapOf<String, String>()

    @Before
    fun startServer() {
        server.createContext("/api/v3/SubmitSOSRequest") { exchange ->
            exchange.requestBody.bufferedReader().readText().split("&").forEach {
                // The limit of 2 keeps any '=' inside a value. A pair with no '=' makes the
                // destructuring throw, and an empty body gives one such pair.
                val (key, value) = it.split("=", limit = 2)
                received[key] = URLDecoder.decode(value, "UTF-8")
            }
            // The reply echoes the aemp_code the request carried. The first test's expected "Help
            // is on the way for SR007" therefore holds only if the user name was sent as
            // aemp_code.
            val body = """{"success":1,"message":"Help is on the way for ${received["aemp_code"]}"}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The content length is the exact byte count of the body, and the status is whatever
            // the running test set.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        CoreApplication(RuntimeEnvironment.getApplication())
        getPref().preferences.edit().putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
        CoreApplication.coreUser = CoreUser(empId = 7, userName = "SR007", countryId = 2)
    }

    @After
    fun stopServer() = server.stop(0)

    private fun send(): RequestState<*> {
        val client = ApiModule.provideHttpClient(RuntimeEnvironment.getApplication())
        val viewModel = SosViewModel(ApiServiceModule.provideApiService(client, Dispatchers.IO))
        viewModel.requestSos(23.75, 90.39, "Dhaka")
        // Loops until the state leaves Idle and Loading or ten seconds pass. Idling the main
        // looper runs posted work, and the 20 ms sleep gives the IO thread time. On timeout the
        // pending state is returned, and the caller's cast or equality then fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.data.value.let { it is RequestState.Idle || it is RequestState.Loading } &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.data.value
    }

    /** The SOS reaches the server with the user and the place, and its reply is shown. */
    @Test
    fun sosIsSentWithUserAndLocation() {
        val state = send() as RequestState.Success<*>
        assertEquals("Help is on the way for SR007", (state.data as SosRequest).message)
        assertEquals("7", received["user_id"])
        assertEquals("2", received["country_id"])
        assertEquals("23.75", received["geo_lat"])
        assertEquals("Dhaka", received["geo_address"])
    }

    /** A refused request ends as an error with the server's status, not as a success. */
    @Test
    fun refusedSosIsAnError() {
        status = 500
        // The expected text is the standard reason phrase for 500. assertEquals compares whole
        // values, so the Error must match in full.
        assertEquals(RequestState.Error("Internal Server Error"), send())
    }
}
