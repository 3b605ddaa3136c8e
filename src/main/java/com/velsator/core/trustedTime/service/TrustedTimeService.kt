/*
 * Contract for a time source that reports epoch time and whether it is ready.
 */
package com.velsator.core.trustedTime.service

interface TrustedTimeService {
    /**
     * Tíminn frá unix epoch, í millisekúndum
     */
    suspend fun getCurrentTimeMillis(): Long

    fun isTimeAvailable(): Boolean
}
