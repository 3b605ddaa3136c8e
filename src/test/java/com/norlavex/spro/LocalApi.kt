package com.norlavex.spro

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.getPref
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A local server for the app's Retrofit ApiInterface, one for the test JVM because ApiInterface keeps
 * its first Retrofit and with it the base URL: answers each path by its last segment from [answers]
 * and keeps every posted form. [start] clears the posts, points the app's base URL at the server, goes
 * online and signs in a user of the given role.
 */
object LocalApi {
    private val server by lazy { HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { serve(it) } }
    val posted = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    val answers = mutableMapOf<String, String>()
    /** Paths answered with HTTP 500. */
    val failing = mutableSetOf<String>()

    private fun serve(server: HttpServer) {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.substringAfterLast('/')
            posted += path to exchange.requestBody.readBytes().decodeToString().split('&').filter { it.contains('=') }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val bytes = (answers[path] ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (path in failing) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    val url get() = "http://127.0.0.1:${server.address.port}/"

    fun start(roleId: Int, empId: Int = 42, countryId: Int = 2): LocalApi {
        posted.clear()
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by the VM's name
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        val context: Context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        CoreApplication(context)
        getPref().save("base_url", url)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // User.getInstance() outlives a test, with the first test's preferences: sign in there too
        for (user in listOf(User(context), User.getInstance()))
            user.apply { crateUser("u$empId", "pw", "User $empId", empId, "R1", "0123", empId, roleId, countryId, 1, 9, "") }.editor.commit()
        return this
    }

    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            // the clock moves too, for work the app posts with a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}

/** Lays the list out and taps its row at [position]. */
fun RecyclerView.clickRow(position: Int) {
    measure(0, 0); layout(0, 0, 1080, 1920)
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
