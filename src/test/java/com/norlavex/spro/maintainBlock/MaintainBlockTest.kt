/*
 * Runs MaintainBlockNavActivity under Robolectric against an in-process JDK HttpServer. The server
 * records each request's path and decoded form fields and answers with canned JSON chosen by the
 * last path segment. setUp runs before each test: it clears the recorded requests, restores the
 * default answers, stores the server's real port as base_url, marks the active network as having
 * internet, and stores a signed-in user. Each test then opens the one blocked order through
 * openBlockedOrder and presses Release. It waits with waitFor, which idles the main looper so that
 * posted callbacks and dialogs appear.
 */
package com.norlavex.spro.maintainBlock

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.R
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.maintainBlock.view.MaintainBlockNavActivity
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.getPref
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A supervisor releases a credit-blocked order: MaintainBlockNavActivity against a local server. */
@RunWith(RobolectricTestRunner::class)
class MaintainBlockTest {
    /**
     * One blocked order whose two orderIdLists lines total 600.0 + 650.5 = 1250.5, which is the
     * order_amount. The release test expects master_line_id 77, net_amount 1250.5, sr_id 11 and
     * block_type 2 in the release form. These match this record's master_line_id, order_amount,
     * sr_id and status_id.
     */
    private val blocked = """{"success":1,"data":[{"date":"2024-05-02","master_line_id":"77","order_amount":1250.5,
        "order_id":"ORD-9","ou_id":3,"site_id":501,"site_name":"Shop A","slgp_id":4,"sr_code":"S11","sr_id":11,
        "sr_name":"Rahim","status_id":2,"status_name":"Over due","orderIdLists":[
        {"order_id":"ORD-9","product_id":1001,"product_name":"Soap","order_qty":12,"master_line_id":77,"unit_price":50.0,"total_amount":600.0,"ctn_size":12},
        {"order_id":"ORD-9","product_id":1002,"product_name":"Oil","order_qty":5,"master_line_id":77,"unit_price":130.1,"total_amount":650.5,"ctn_size":6}]}]}"""

    companion object {
        // one server for the class: ApiInterface keeps its first Retrofit, and with it the base URL
        private lateinit var server: HttpServer
        /**
         * Every request as (path, form map), in arrival order. It is copy-on-write because the
         * server's own thread appends while the test thread reads and polls it.
         */
        private val posted = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
        /**
         * Keyed by the last path segment. Tests may replace an entry before the request is made. A
         * segment with no entry gets "{}".
         */
        private val answers = mutableMapOf<String, String>()

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the OS pick a free port, and setUp reads the chosen one back from
            // server.address. A backlog of 0 means the system default.
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            // The root context catches every path, so any endpoint the app calls is recorded and
            // answered.
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.path
                // The body is split on '&' and pieces without '=' are dropped. Keys and values are
                // URL-decoded, so "emp_id=42&country_id=2" becomes {emp_id=42, country_id=2}. A
                // repeated key keeps its last value, and a request with an empty body records an
                // empty map.
                posted += path to exchange.requestBody.readBytes().decodeToString().split('&').filter { it.contains('=') }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                // "/api/v3/releaseBlockOrder" looks up "releaseBlockOrder". The lookup ignores any
                // prefix, so the same answer serves every path that ends in that segment.
                val bytes = (answers[path.substringAfterLast('/')] ?: "{}").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The status is always 200 with the exact length, so a refusal can only be
                // signalled inside the JSON.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                // Closing the response body completes the exchange.
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop(0)
    }

    @Before
    fun setUp() {
        // Cleared so that posted[0] is always this test's first request.
        posted.clear()
        // The defaults for every test. The refusal test overwrites releaseBlockOrder after this
        // and before opening the activity.
        answers["CreditLimitOverDueBlockOrder"] = blocked
        answers["releaseBlockOrder"] = """{"success":1,"message":"Order released"}"""
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by the VM's name
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        // Class.forName initialises retrofit2.Platform while the property reads "Dalvik", and
        // finally restores the real name even if loading throws. This only helps if Platform has
        // not been initialised earlier in this JVM.
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        val context: Context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        CoreApplication(context)
        // The trailing slash is needed because Retrofit rejects a base URL that does not end in
        // '/'.
        getPref().save("base_url", "http://127.0.0.1:${server.address.port}/")
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // A shadowed capability set with NET_CAPABILITY_INTERNET is attached to the active
        // network, so capability checks on that network report internet access.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // The expected emp_id 42, sv_id 42 and country_id 2 are taken from this stored user.
        // commit writes synchronously, so the values are in place before the activity starts.
        User(context).apply { crateUser("sv1", "pw", "Supervisor", 42, "R1", "0123", 42, 3, 2, 1, 9, "") }.editor.commit()
    }

    /**
     * The condition is polled every 20 ms for up to 10 s. A condition that is already true returns
     * without sleeping. Idling the main looper on each round runs Retrofit callbacks and UI
     * updates that were posted there. On timeout, check throws with the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * measure(0, 0) is an unspecified measure and the layout is a 1080×1920 frame, so the row's
     * view holder exists before it is looked up. `!!` fails if the position was not laid out. The
     * final idle runs work posted by the click.
     */
    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shared by both tests. setup() drives the activity to resumed. The list request must return
     * exactly one order before row 0 is clicked.
     */
    private fun openBlockedOrder(): MaintainBlockNavActivity {
        val activity = Robolectric.buildActivity(MaintainBlockNavActivity::class.java).setup().get()
        val orders = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor("the blocked orders") { orders.adapter!!.itemCount == 1 }
        orders.clickRow(0)
        // the order's own lines, taken from the loaded response
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        return activity
    }

    /**
     * The text is trimmed before comparing. This throws if no dialog has been shown or if it lacks
     * that view.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString().trim()

    @Test
    fun releasingABlockedOrderSendsItsFiguresAndConfirms() {
        val activity = openBlockedOrder()
        // The first request is the blocked-order list, and its form must be exactly these two
        // fields.
        assertEquals(mapOf("emp_id" to "42", "country_id" to "2"), posted[0].second)

        activity.findViewById<Button>(R.id.btnRelease).performClick()
        // Both conditions are required: the second request must have been posted and its response
        // handled into a "Success" dialog.
        waitFor("the release") { posted.size == 2 && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "Success" }

        val (path, form) = posted[1]
        // The full path is checked here, unlike the answer lookup, which only uses the last
        // segment.
        assertEquals("/api/v3/releaseBlockOrder", path)
        assertEquals("77", form["master_line_id"])
        assertEquals("1250.5", form["net_amount"])
        assertEquals("1", form["submit"])
        assertEquals("2", form["block_type"])
        assertEquals("42", form["sv_id"])
        assertEquals("11", form["sr_id"])
        assertEquals("Order released", dialogText(R.id.tvMsg))
    }

    @Test
    fun aRefusedReleaseShowsTheServersMessageAsAFailure() {
        // This replaces setUp's default. success 0 is expected to produce the "Failed" dialog
        // carrying the server's message.
        answers["releaseBlockOrder"] = """{"success":0,"message":"Limit still exceeded"}"""
        val activity = openBlockedOrder()

        activity.findViewById<Button>(R.id.btnRelease).performClick()
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == "Failed" }

        assertEquals("Limit still exceeded", dialogText(R.id.tvMsg))
    }
}
