/*
 * Gets the current time from the Play services TrustedTime client, which is created on first use
 * and cached in a field. If creation fails, the field stays null, so the next call tries again.
 * isTimeAvailable only reports whether a client is cached, not whether a time read worked.
 */
package com.velsator.core.trustedTime.service

import android.content.Context

import com.google.android.gms.time.TrustedTime
import com.google.android.gms.time.TrustedTimeClient

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GoogleTrustedTimeService @Inject constructor(
    @ApplicationContext private val context: Context
) : TrustedTimeService {


    private var trustedTimeClient: TrustedTimeClient? = null

    private suspend fun getTrustedTimeClient(): TrustedTimeClient? {
        if (trustedTimeClient == null) {
            trustedTimeClient = createTrustedTimeClient()
        }
        return trustedTimeClient
    }

    private suspend fun createTrustedTimeClient(): TrustedTimeClient? {
        return suspendCoroutine { continuation ->
            TrustedTime.createClient(context)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        continuation.resume(task.result)
                    } else {
                        // Resuming with null rather than an exception lets callers treat a failed
                        // creation as a missing client.
                        continuation.resume(null)
                    }
                }
        }
    }

    override suspend fun getCurrentTimeMillis(): Long {

        return try {
            // With no client or no trusted time, the result falls back to System.currentTimeMillis,
            // as it does when an exception is thrown here.
            val currentTime = getTrustedTimeClient()?.computeCurrentUnixEpochMillis() ?: System.currentTimeMillis()
            currentTime

        } catch (e: Exception) {

            System.currentTimeMillis()

        }
    }

    override fun isTimeAvailable(): Boolean {
        return trustedTimeClient != null
    }
}
