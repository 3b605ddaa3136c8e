/*
 * Holds app-wide helpers and shared configuration: storage, preference and connectivity helpers
 * are created lazily on first use, while the companion keeps the current user, server URLs and the
 * permission list. Building an instance publishes it to `application`, starts a coroutine that
 * copies the stored "user" JSON into `coreUser`, and registers a logger adapter. Since
 * `application` is lateinit, code reading it must run after this constructor.
 */
package com.velsator.core

import android.Manifest
import android.content.Context
import android.os.Build
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.velsator.core.domain.model.CoreUser
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.datastore.DataStore
import com.velsator.core.utils.datastore.SharedPreferenceUtils
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CoreApplication(val applicationContext: Context) {

    val store by lazy {
        DataStore(applicationContext)
    }

    val preference by lazy {
        SharedPreferenceUtils(applicationContext, "spApp")
    }

    /**
     * Uses its own file name, so its keys never collide with those in `preference`.
     */
    val preferenceUserSession by lazy {
        SharedPreferenceUtils(applicationContext, "userSession")
    }

    val connectivityObserver by lazy { ConnectivityObserver(applicationContext) }

    // Scope for application-wide coroutines on the main thread
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        // Assigned before observeUser, because Main.immediate may run the launched block straight
        // away inside this constructor.
        application = this
        observeUser()
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    // Keeps coreUser in sync with the user stored in the DataStore
    private fun observeUser() {
        applicationScope.launch {
            store.repo.readStringFlow("user")
                .flowOn(Dispatchers.IO)
                .map { json ->
                    "DataStore readObject Flow $json".log()
                    // Values failing isJson become null and filterNotNull drops them, so coreUser
                    // keeps its previous value instead of being reset.
                    if (json.isJson()) store.gson.fromJson(
                        json,
                        CoreUser::class.java
                    ) else null
                }
                .filterNotNull()
                .collect {
                    // flowOn only moves the upstream read to IO, so the parse in map and this
                    // assignment run on the main dispatcher.
                    coreUser = it
                }
        }
    }

    companion object {
        var coreUser: CoreUser? = null

        lateinit var application: CoreApplication

        val SERVER_LIST = mutableListOf(
            ServerInfo("Link 1 (BD)", "http://server1.example/"),
            ServerInfo("Link 2 (OV)", "http://server2.example/"),
        )
        /**
         * Read again on every access, so a changed "base_url" preference applies at once; if it is
         * unset, the first SERVER_LIST link is used.
         */
        val BASE_URL_DYNAMIC get() = getPref().preferences.getString("base_url", SERVER_LIST[0].link) as String

        val BASE_CRM_URL = "https://crm.example/"
        val BASE_VISITOR_URL = "http://visitor.example/"
        const val BASE_DO_URL = "http://runner.example:5005/doapi/"

        val PERMISSIONS: MutableList<String> = mutableListOf(
            Manifest.permission.INTERNET,
            Manifest.permission.VIBRATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.ACTIVITY_RECOGNITION,
            Manifest.permission.RECORD_AUDIO
        ).apply {
            // Checked once, when the companion initializes: POST_NOTIFICATIONS is added from API
            // 33, and the Bluetooth connect and scan permissions from API 31.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_CONNECT)
                add(Manifest.permission.BLUETOOTH_SCAN)
            }
        }

    }

    /**
     * Pairs a display name with a base URL, and the first entry's link is the default for
     * BASE_URL_DYNAMIC.
     */
    data class ServerInfo(val name: String, val link: String)
}
