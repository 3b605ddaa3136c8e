/*
 * Tests the CreateOutlet use case over ManageOutletRepoImpl and a real HTTP client, against a
 * local HttpServer that always answers 200 with the current reply. The server keeps only the last
 * request's path and decoded form, so each check reads what was just sent. setUp installs a
 * CoreUser whose ids must replace the ones in the outlet, and points base_url at the server. The
 * tests cover sending, server-side failure messages, unreadable replies, validation before any
 * request, and an Outlet parcel round trip.
 */
package com.velsator.manage_outlet

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.ApiModule
import com.velsator.core.utils.datastore.getPref
import com.velsator.manage_outlet.data.repo.ManageOutletRepoImpl
import com.velsator.manage_outlet.domain.model.Outlet
import com.velsator.manage_outlet.domain.model.OutletInfoBody
import com.velsator.manage_outlet.domain.use_cases.CreateOutlet
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CreateOutletTest {

    /**
     * JUnit creates a new instance per test method, so every test gets its own server, bound to a
     * free port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Stays null until a request arrives, which lets the validation test prove nothing was sent.
     */
    private var form: Map<String, String>? = null
    private var path: String? = null
    /**
     * Tests swap this between calls. Failure is signalled only through the body, because the
     * status code stays 200.
     */
    private var reply = """{"status":"success","message":"Outlet created"}"""

    /**
     * Its country, employee and route ids (99, 1, 1) differ on purpose from the user's (2, 4321,
     * 17).
     */
    private val outlet = OutletInfoBody(
        districtId = "12", thanaId = "101", wardId = "9001", marketId = "77", marketTypeId = "2",
        shopCategoryId = "5", outletName = "Rahim Store", ownerName = "Rahim", mobile = "01811111111",
        geoLatLong = "23.81,90.41", address = "Mirpur 10", outletImages = "a.jpg",
        countryId = "99", empId = 1, routeId = 1, surveyId = 0, isTemp = 0
    )

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            // Only values are URL-decoded, so "+" becomes a space. A piece with no '=' becomes
            // both its own key and its own value.
            form = exchange.requestBody.readBytes().decodeToString().split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app: Application = RuntimeEnvironment.getApplication()
        CoreApplication(app)
        CoreApplication.coreUser = CoreUser(countryId = 2, empId = 4321, routeId = 17, roleId = 1)
        getPref().preferences.edit().putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Builds a new use case and repository on every call. They all talk to this test's server.
     */
    private fun createOutlet() = CreateOutlet(
        ManageOutletRepoImpl(ApiModule.provideHttpClient(RuntimeEnvironment.getApplication()), Dispatchers.IO)
    )

    @Test
    fun newOutletIsSentUnderTheSignedInUser() = runBlocking {
        val result = createOutlet()(outlet)

        assertTrue(result is RequestState.Success)
        val sent = form!!
        assertEquals("Rahim Store", sent["OutletName"])
        assertEquals("12", sent["DistrictId"])
        // the caller's ids give way to the signed-in user's
        assertEquals("2", sent["country_id"])
        assertEquals("4321", sent["aemp_id"])
        assertEquals("17", sent["RouteID"])
        assertEquals("1", sent["RoleId"])

        reply = """{"status":"failed","message":"Duplicate mobile number"}"""
        // With a "failed" status, the server's message becomes the error text.
        assertEquals("Duplicate mobile number", (createOutlet()(outlet) as RequestState.Error).error)
    }

    @Test
    fun newOutletGoesToTheRegularStoreNotTheMalaysianOne() = runBlocking {
        assertTrue(createOutlet()(outlet) is RequestState.Success)
        assertEquals("/api/v3/site/newSiteStore", path)
    }

    @Test
    fun outletWithANullTextFromTheServerSurvivesAParcel() {
        val listed = Gson().fromJson("""{"Outlet_ID":7,"Outlet_Name":"Rahim Store","Mobile_No":null}""", Outlet::class.java)
        val parcel = Parcel.obtain()
        listed.writeToParcel(parcel, 0)
        // Rewinds the parcel so it is read from the start.
        parcel.setDataPosition(0)

        val back = Outlet.CREATOR.createFromParcel(parcel)
        assertEquals(7, back.outletId)
        assertEquals("Rahim Store", back.outletName)
        // A null Mobile_No comes back from the parcel as an empty string.
        assertEquals("", back.mobileNo)
        parcel.recycle()
    }

    @Test
    fun unreadableReplyBecomesAnError() = runBlocking {
        reply = "<html>Service Unavailable</html>"
        // An HTML body sent with status 200 must still give an Error.
        assertTrue(createOutlet()(outlet) is RequestState.Error)
    }

    @Test
    fun incompleteOutletIsRejectedBeforeAnyRequest() = runBlocking {
        val missingWard = createOutlet()(outlet.copy(wardId = ""))
        assertEquals("Ward cannot be blank", (missingWard as RequestState.Error).error)
        // A coordinate whose longitude is the text "null" counts as no location.
        val noLocation = createOutlet()(outlet.copy(geoLatLong = "23.81,null"))
        assertEquals("Location not selected", (noLocation as RequestState.Error).error)
        // Both rejections happened before any request reached the server.
        assertNull(form)
    }
}
