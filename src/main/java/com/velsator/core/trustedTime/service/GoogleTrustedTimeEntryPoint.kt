/*
 * Nested interface declaring a single accessor for the TrustedTimeService.
 */
package com.velsator.core.trustedTime.service

interface GoogleTrustedTimeEntryPoint {

    interface TrustedTimeServiceEntryPoint {
        fun getTrustedTimeService(): TrustedTimeService
    }
}
