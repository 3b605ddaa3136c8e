/*
 * Exercises DashboardRepoImpl, OutletPagingSource, DashboardViewModel and BackstackAdapter against
 * one local HttpServer that records each request's form by path and answers every path with
 * homeReply. setUp gives the active network the internet capability through Robolectric shadows,
 * creates CoreApplication and then stores the server's address as base_url. repo() builds a new
 * HTTP client after all of that. Each test sets homeReply first, makes its call, and checks both
 * the mapped result and the form that was posted.
 */
package com.velsator.dashboard

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ApiModule
import com.velsator.core.utils.datastore.getPref
import com.velsator.dashboard.data.paging.OutletPagingSource
import com.velsator.dashboard.data.repo.DashboardRepoImpl
import com.velsator.dashboard.presentation.DashboardViewModel
import com.velsator.dashboard.presentation.adapter.BackstackAdapter
import com.velsator.dashboard.domain.model.OutletInfo
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DashboardRepoTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Keeps the last form received for each path; a later request to the same path replaces it.
     */
    private val forms = mutableMapOf<String, Map<String, String>>()
    /**
     * One reply body serves every path, and each test sets it before its call.
     */
    private var homeReply = ""
    /**
     * Positional fields; the asserts below show role 3, employee 55 and country 2 being posted
     * from this user.
     */
    private val user = UserBasicInfo("SR1001", "Karim Rahman", 3, 55, 2, "01700000000")

    @Before
    fun setUp() {
        // A context on "/" catches every path. Empty pieces are dropped so an empty body gives an
        // empty map, and only values are URL-decoded.
        server.createContext("/") { exchange ->
            forms[exchange.requestURI.path] = exchange.requestBody.readBytes().decodeToString()
                .split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = homeReply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app: Application = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Shadowed capabilities make ConnectivityManager report internet on the active network.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        CoreApplication(app)
        // the base-URL setting points the app's HTTP client at this machine
        getPref().preferences.edit().putString("base_url", "http://127.0.0.1:${server.address.port}/").commit()
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Builds a new client on every call, always after base_url has been stored.
     */
    private fun repo() = DashboardRepoImpl(ApiModule.provideHttpClient(RuntimeEnvironment.getApplication()))

    @Test
    fun homeDashboardPostsTheUserAndRangeAndMapsTheFigures() = runBlocking {
        homeReply = """{"status":"success","success":true,"show_type":1,
            "employee":{"totalSr":10,"onSr":7,"offSr":3,"actSr":6,"pvSr":5,"levSr":1,"totalTargetAmount":2500.0},
            "visit_summery":{"visitPercent":"45.678","totalSite":"120","totalVisited":"54","strikeRatePercent":"12.345"},
            "delivery_data":{"delivery_value":1250.5}}"""

        val result = repo().getDashboardInfo("2024-05-01", "2024-05-31", user, 1)

        val info = (result as RequestState.Success).data
        assertEquals(10, info.srTotal)
        assertEquals(7, info.srPresent)
        assertEquals(3, info.srAbsent)
        // srProductive comes from pvSr (5), not actSr (6).
        assertEquals(5, info.srProductive)
        // visitPercent arrives as the text "45.678" and is mapped to 45.68, rounded to two places.
        assertEquals(45.68, info.percentShopVisit, 0.0)
        assertEquals(1250.5, info.deliveryValue, 0.0)
        assertEquals(120, info.visitSummery.totalOutlet)
        assertEquals(54, info.visitSummery.totalVisit)
        val form = forms.getValue("/api/v3/dashboard/home")
        assertEquals("2", form["country_id"])
        assertEquals("3", form["role_id"])
        assertEquals("55", form["aemp_id"])
        assertEquals("2024-05-01", form["start_date"])
        assertEquals("2024-05-31", form["end_date"])
        // type 1 is the team view, so my_own goes as 0
        assertEquals("1", form["type"])
        assertEquals("0", form["my_own"])
    }

    @Test
    fun restrictedOrFailedRepliesBecomeErrors() = runBlocking {
        // show_type 0 yields ErrorType.Restricted even though success is true; this call used type
        // 0, so my_own is sent as 1.
        homeReply = """{"status":"success","success":true,"show_type":0}"""
        val restricted = repo().getDashboardInfo("2024-05-01", "2024-05-31", user, 0) as RequestState.Error
        assertEquals(ErrorType.Restricted, restricted.errorType)
        assertEquals("0", forms.getValue("/api/v3/dashboard/home")["type"])
        assertEquals("1", forms.getValue("/api/v3/dashboard/home")["my_own"])

        // When success is false, the server's message becomes the error text.
        homeReply = """{"status":"failed","success":false,"message":"No SR under this user"}"""
        val failed = repo().getDashboardInfo("2024-05-01", "2024-05-31", user, 1)
        assertTrue(failed is RequestState.Error)
        assertEquals("No SR under this user", (failed as RequestState.Error).error)
    }

    @Test
    fun outletListSendsTheSearchText() = runBlocking {
        homeReply = """{"status":"success","success":true,"show_type":1,"data":[{"Outlet_ID":1002,"Outlet_Name":"Shapla Traders"}]}"""

        repo().getOutlets("2024-05-01", "2024-05-31", "Shapla", user)

        // Only the posted search field is checked; the reply is not inspected.
        assertEquals("Shapla", forms.getValue("/api/v3/dashboard/outletList")["search"])
    }

    @Test
    fun outletPagesHoldTheListedOutlets() = runBlocking {
        homeReply = """{"success":true,"data":[{"Outlet_ID":1002,"Outlet_Name":"Shapla Traders"}]}"""
        // The paging source is built directly on the HTTP client, without going through the
        // repository.
        val source = OutletPagingSource(ApiModule.provideHttpClient(RuntimeEnvironment.getApplication()), 2, 3, 55, "all", "")

        // A refresh with no key and a load size of 10; the page holds the reply's data array
        // mapped to Outlet values.
        val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf(OutletInfo.Data.Outlet(1002, "Shapla Traders")), page.data)
    }

    @Test
    fun theCombinedSummaryEndsOnceItsThreeResultsAreIn() = runBlocking {
        homeReply = """{"status":"success","success":true,"show_type":1,"administrator_summery":{"aemp_usnm":"SR1001"}}"""

        // toList returns only when the flow completes; withTimeout fails the test instead of
        // letting it hang if the flow never ends.
        val results = withTimeout(10_000) { repo().getSummaryCombineInfo("2024-05-01", "2024-05-31", user).toList() }

        // getSummaryCombineInfo emits exactly three values before it completes.
        assertEquals(3, results.size)
    }

    @Test
    fun aBackstackRowReboundToTheSelectedUserNoLongerOpensItsFormerUser() {
        val clicked = mutableListOf<UserBasicInfo>()
        val other = user.copy(userName = "SR1002", empId = 56)
        // The saved-state handle supplies the selected user under the key "userBasicInfo".
        val viewModel = DashboardViewModel(repo(), SavedStateHandle(mapOf("userBasicInfo" to user)))
        val adapter = BackstackAdapter({ clicked += it }, viewModel)
        // Position 0 holds the other user and position 1 the selected user.
        adapter.submitList(listOf(other, user))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)

        // the row held the other user, is reused for the selected one and is tapped
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        // Lets any work the click posted to the main looper run for up to a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The reused row, now showing the selected user, passes no click on, neither for that user
        // nor for the user it held before.
        assertEquals(emptyList<UserBasicInfo>(), clicked)
    }
}
