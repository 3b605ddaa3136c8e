/*
 * Exposes trusted time as raw epoch milliseconds or as a server-format date string, passing every
 * read through to the injected service.
 */
package com.velsator.core.trustedTime.repository

import com.velsator.core.trustedTime.service.TrustedTimeService
import com.velsator.core.utils.toDateServer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeRepository @Inject constructor(
    private val trustedTimeService: TrustedTimeService
) {
    suspend fun getTrustedTimeInMillis(): Long {
        return trustedTimeService.getCurrentTimeMillis()
    }

    suspend fun getTrustedDate(): String{
        val timeMilies = getTrustedTimeInMillis()
        return toDateServer(timeMilies)
    }
}
