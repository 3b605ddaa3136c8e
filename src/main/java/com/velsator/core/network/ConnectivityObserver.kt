/*
 * Tells whether the device has a network that can reach the internet. The application creates one
 * observer from its context; the companion answers for code that holds no context.
 */
package com.velsator.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velsator.core.CoreApplication

class ConnectivityObserver(private val context: Context) {

    fun isAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return if (capabilities != null) {
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo?.isConnected == true
        }
    }

    companion object {
        fun isNetworkAvailable(): Boolean =
            CoreApplication.application.connectivityObserver.isAvailable()
    }
}
