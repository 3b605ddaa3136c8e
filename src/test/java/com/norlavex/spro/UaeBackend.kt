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
import com.velsator.core.utils.datastore.getPref
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A local server on 127.0.0.1 for the UAE order, GRV, delivery and collection tests: it answers each
 * call by the last segment of its path and keeps the form fields the app posts. One server for the
 * run, since ApiInterface keeps its first Retrofit and with it the base URL.
 */
object UaeBackend {
    val posted = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    val answers = ConcurrentHashMap<String, String>()
    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path.substringAfterLast('/')
                posted += path to exchange.requestBody.readBytes().decodeToString().split('&').filter { it.contains('=') }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val bytes = (answers[path] ?: "[]").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    /** Points the app's own base_url setting at the server, goes online and signs in a UAE SR (emp 42, country 2). */
    fun setUp(): Context {
        posted.clear()
        answers.clear()
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by the VM's name
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        val context: Context = RuntimeEnvironment.getApplication()
        MyApp.context = context
        CoreApplication(context)
        val url = "http://127.0.0.1:${server.address.port}/"
        getPref().save("base_url", url)
        SpManager.saveSPString("base_url", url)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        User(context).apply { crateUser("sr1", "pw", "Sales Rep", 42, "R1", "0123", 42, 1, 2, 3, 9, "") }.editor.commit()
        return context
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun calls(path: String) = posted.filter { it.first == path }.map { it.second }
}
