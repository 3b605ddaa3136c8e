package com.norlavex.spro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.provider.FirebaseInitProvider
import com.norlavex.spro.common.db.DBHandler
import com.norlavex.spro.common.db.dao.OrderDao
import com.norlavex.spro.common.pref.SpManager
import com.norlavex.spro.common.utility.MyApp
import com.norlavex.spro.common.utility.User
import com.norlavex.spro.dataStore.PromoFreeItem
import com.norlavex.spro.dataStore.PromoSlab
import com.norlavex.spro.dataStore.Promotion
import com.norlavex.spro.login.AuthVIewModel
import com.norlavex.spro.server.StandInServer
import com.velsator.core.CoreApplication
import com.velsator.core.utils.datastore.getPref
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** One stand-in server for the test JVM, reloaded from its seed for each test; the example hosts the app names reach it. */
object Backend {
    private val server: StandInServer by lazy { StandInServer().start() }

    fun fresh(): StandInServer {
        // Robolectric starts no manifest provider by itself; this starts Firebase as the platform would.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.norlavex.spro.firebaseinitprovider")
        // Frames come with the clock, as on a device: a splash screen held on screen redraws every
        // frame, which an unpaused choreographer would run without end.
        ShadowChoreographer.setPaused(true)
        // Retrofit hands its callbacks to the main thread only on Android's VM, which it tells by the VM's name.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
        return server.apply { reset(); routeExampleHosts() }
    }

    /**
     * A fresh server that the app reaches through its own settings: base_url saved as the app's server switch
     * saves it (DataStore and SpManager), with the device online. Under a plain Application it first does
     * what MyApp.onCreate does for these calls.
     */
    fun forApp(): StandInServer {
        val context: Context = RuntimeEnvironment.getApplication()
        if (context !is MyApp) {
            MyApp.context = context
            CoreApplication(context)
        }
        // A new process on a new install: the app's process-wide stores, which statics keep from test to
        // test, are those of this test's application and start empty.
        User.instance = null
        DBHandler.delete(context)
        val core = CoreApplication.application
        renew("com.velsator.core.utils.datastore.SharedPreferenceUtilsKt", "pref", core.preference)
        renew("com.velsator.core.utils.datastore.SharedPreferenceUtilsKt", "prefUser", core.preferenceUserSession)
        renew("com.velsator.core.utils.datastore.DataStoreKtKt", "store", core.store)
        renew("com.norlavex.spro.util.StoreHelper", "store", core.store)
        var cleared = false
        core.store.clear { cleared = true }
        idleUntil { cleared }
        val server = fresh()
        // WorkManager as MyApp configures it, its work run when the test lets it (see runQueuedWork).
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor())
            .apply { (context as? Configuration.Provider)?.let { setWorkerFactory(it.workManagerConfiguration.workerFactory) } }.build())
        getPref().save("base_url", server.baseUrl)
        SpManager.saveSPString("base_url", server.baseUrl)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        return server
    }
}

/** Sets the value of the top-level `val [name] by lazy` in [fileClass], as its first use in a new process would. */
private fun renew(fileClass: String, name: String, value: Any) {
    val lazy = Class.forName(fileClass).getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(null)
    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, value)
}

/** Signs in as the login screen does (AuthVIewModel.login on this device); the server's answer, or null once signed in and the app holds the user. */
fun signIn(staffId: String, password: String, deviceId: String = "356938035643809"): String? {
    var outcome: String? = null
    var done = false
    AuthVIewModel().login(staffId, password, false, deviceId, "Robolectric", User(RuntimeEnvironment.getApplication()),
        onSuccess = { done = true }, onFailure = { outcome = it; done = true })
    idleUntil { done }
    // the stored user reaches CoreApplication through its DataStore flow, after the login returns
    if (outcome == null) idleUntil { CoreApplication.coreUser?.userName == staffId }
    return outcome
}

/** Runs the work the app enqueued, its constraints (a connection) being met. */
fun runQueuedWork() {
    val context: Context = RuntimeEnvironment.getApplication()
    val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
    WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        .forEach { driver.setAllConstraintsMet(it.id) }
}

/** Runs the main looper, its clock moving, for [ms] of its own time and at least [ms] of real time. */
fun idleFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    var idled = 0L
    idleUntil { (idled >= ms && System.currentTimeMillis() >= end).also { idled += 100 } }
}

/** Lets the answers to calls the server has already counted reach their screens; one that came later would run in the next test's start. */
fun letAnswersLand() = idleFor(1000)

/** Runs the main looper (and its delayed tasks) until [condition] holds. */
fun idleUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

/** Turns the phone on [screen]: it is saved and destroyed, and comes back from its saved state. */
inline fun <reified T : Activity> turnPhone(screen: ActivityController<T>): T {
    val state = Bundle()
    screen.pause().stop().saveInstanceState(state).destroy()
    return Robolectric.buildActivity(T::class.java, screen.intent).setup(state).get().also { idleFor(300) }
}

/** The next activity that [from] starts, waiting for it. */
fun nextStarted(from: Activity): Intent {
    var next: Intent? = null
    idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** An invoice promotion (9) of the order databases: an invoice of 100 or more gets one of product 1002 free. */
fun insertInvoiceFreeItemPromo(context: Context): OrderDao = OrderDao(context).apply {
    insertPromo(Promotion(promoId = 9, qualifierCategory = "foc", qualifierOn = "QTY", qualifierLine = "Invoice"))
    insertPromoSlab(PromoSlab(promoId = 9, discount = 1.0, fromAmount = 100.0))
    insertPromoFreeItem(PromoFreeItem(promoId = 9, productId = 1002))
}
