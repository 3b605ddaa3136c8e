/*
 * Checks whether the device is online and maps failures to user-facing messages.
 * isNetworkAvailable and getNetworkType read the active network through ConnectivityManager, using
 * the capabilities API from Android M and the deprecated NetworkInfo API before that.
 * handleNetworkError turns an exception into a RequestState.Error message and calls
 * isNetworkAvailable only to tell apart the two causes of an unknown host. getOfflineErrorMessage
 * and getRetrySuggestion give extra text based on the network type or the exception type. Nothing
 * is cached, so every call reads the current system state again.
 */
package com.velsator.visitor_request.presentation.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.velsator.core.domain.RequestState
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Utility class for handling network connectivity and errors
 */
object NetworkErrorHandler {
    
    /**
     * Check if the device has network connectivity
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing active network or missing capabilities returns false at once, without
            // checking any capability.
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            
            // Both capabilities are required: INTERNET alone only says the network claims internet
            // access, while VALIDATED means the system has confirmed that access works.
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // Before M, a network that is still connecting counts as available. A null NetworkInfo
            // gives false.
            activeNetworkInfo?.isConnectedOrConnecting == true
        }
    }
    
    /**
     * Get the type of network connection
     */
    fun getNetworkType(context: Context): NetworkType {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return NetworkType.NONE
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return NetworkType.NONE
            
            when {
                // The transports are tested in order, so a network that reports both Wi-Fi and
                // cellular is classed as WIFI.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> NetworkType.OTHER
            }
        } else {
            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A null NetworkInfo matches no type and falls to the else branch, which returns NONE.
            when (activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> NetworkType.ETHERNET
                else -> if (activeNetworkInfo?.isConnected == true) NetworkType.OTHER else NetworkType.NONE
            }
        }
    }
    
    /**
     * Handle network errors and provide user-friendly messages
     */
    fun handleNetworkError(
        context: Context,
        exception: Exception,
        operation: String = "operation"
    ): RequestState.Error {
        // The specific exception types must come before IOException, because UnknownHostException,
        // ConnectException, SocketTimeoutException and SSLException all extend it and would
        // otherwise get the generic IOException text.
        val message = when (exception) {
            is UnknownHostException -> {
                // The same exception gets two different messages, chosen by checking connectivity
                // at the moment the error is handled, not when the request failed.
                if (!isNetworkAvailable(context)) {
                    "No internet connection. Please check your network settings and try again."
                } else {
                    "Server is currently unavailable. Please try again later."
                }
            }
            is ConnectException -> {
                "Unable to connect to server. Please check your internet connection and try again."
            }
            is SocketTimeoutException -> {
                "Request timed out. The server is taking too long to respond. Please try again."
            }
            is TimeoutCancellationException -> {
                "Request timed out. Please check your connection and try again."
            }
            is SSLException -> {
                "Secure connection failed. Please check your internet connection and try again."
            }
            is IOException -> {
                // The message is checked case-insensitively, and a null message skips both checks
                // and gives the generic text.
                when {
                    exception.message?.contains("timeout", ignoreCase = true) == true -> 
                        "Connection timed out. Please try again."
                    exception.message?.contains("connection", ignoreCase = true) == true -> 
                        "Connection failed. Please check your internet connection."
                    else -> "Network error occurred during $operation. Please try again."
                }
            }
            else -> {
                when {
                    // The substrings are tested in order and the first match wins. For example,
                    // "HTTP 500 Internal Server Error" contains "server" and returns "Server
                    // error. Please try again later."
                    exception.message?.contains("network", ignoreCase = true) == true -> 
                        "Network error. Please check your internet connection and try again."
                    exception.message?.contains("timeout", ignoreCase = true) == true -> 
                        "Request timed out. Please try again."
                    exception.message?.contains("server", ignoreCase = true) == true -> 
                        "Server error. Please try again later."
                    exception.message?.contains("unauthorized", ignoreCase = true) == true -> 
                        "Authentication failed. Please log in again."
                    exception.message?.contains("forbidden", ignoreCase = true) == true -> 
                        "You don't have permission to perform this action."
                    exception.message?.contains("not found", ignoreCase = true) == true -> 
                        "The requested resource was not found."
                    exception.message?.contains("bad request", ignoreCase = true) == true -> 
                        "Invalid request. Please check your input and try again."
                    exception.message?.contains("internal server error", ignoreCase = true) == true -> 
                        "Server error occurred. Please try again later."
                    exception.message?.contains("service unavailable", ignoreCase = true) == true -> 
                        "Service is temporarily unavailable. Please try again later."
                    else -> "An unexpected error occurred during $operation. Please try again."
                }
            }
        }
        
        // Only the message is passed on, not the exception.
        return RequestState.Error(message)
    }
    
    /**
     * Get offline error message based on network state
     */
    fun getOfflineErrorMessage(context: Context): String {
        val networkType = getNetworkType(context)
        // ETHERNET and OTHER have no message of their own and fall to the generic
        // unstable-connection text.
        return when (networkType) {
            NetworkType.NONE -> "You're offline. Please check your internet connection and try again."
            NetworkType.WIFI -> "WiFi connection seems unstable. Please check your WiFi connection and try again."
            NetworkType.CELLULAR -> "Mobile data connection seems unstable. Please check your mobile data and try again."
            else -> "Internet connection is unstable. Please check your connection and try again."
        }
    }
    
    /**
     * Get suggested retry message
     */
    fun getRetrySuggestion(exception: Exception): String {
        // Unlike handleNetworkError, this does not check connectivity, and a plain IOException
        // gets the default suggestion.
        return when (exception) {
            is UnknownHostException -> "Check your internet connection and try again"
            is ConnectException -> "Check your internet connection and try again"
            is SocketTimeoutException -> "The server is busy. Please wait a moment and try again"
            is TimeoutCancellationException -> "Request took too long. Please try again"
            is SSLException -> "Check your internet connection and try again"
            else -> "Please try again in a moment"
        }
    }
}
