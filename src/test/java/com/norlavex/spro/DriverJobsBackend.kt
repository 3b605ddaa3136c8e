package com.norlavex.spro

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.sun.net.httpserver.HttpServer
import com.velsator.core.CoreApplication
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.utils.datastore.getPref
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A local backend on 127.0.0.1 for the van, trip and collection screens' tests: it answers each call by the last
 * segment of its path and keeps every form it was sent. The app reaches it through its own base_url setting.
 */
class DriverJobsBackend {
    val posted get() = Shared.posted
    val answers get() = Shared.answers

    /** One server for the test JVM: ApiInterface keeps its first Retrofit, and with it the base URL. */
    private object Shared {
        val posted = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
        val answers = mutableMapOf<String, String>()
        val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path.substringAfterLast('/')
                posted += path to exchange.requestBody.readBytes().decodeToString().split('&').filter { it.contains('=') }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val bytes = (answers[path] ?: "{}").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    fun form(call: String) = posted.last { it.first == call }.second

    /** Logs in user 42 (staff "sv1", role 2, country 2), puts the device online and points base_url here. */
    fun start(): Context {
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by the VM's name
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        val context: Context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        CoreApplication(context)
        posted.clear()
        answers.clear()
        val url = "http://127.0.0.1:${Shared.server.address.port}/"
        getPref().save("base_url", url)
        SpManager.saveSPString("base_url", url)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        User(context).apply { crateUser("sv1", "pw", "Van Seller", 42, "R1", "0123", 42, 2, 2, 1, 9, "") }.editor.commit()
        CoreApplication.coreUser = CoreUser(empId = 42, roleId = 2, countryId = 2)
        return context
    }

    companion object {
        fun waitFor(what: String, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
