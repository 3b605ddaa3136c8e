/*
 * Only writes a log line naming the thana ID; no outlets are fetched or returned, and a failure
 * while logging is logged in turn.
 */
package com.velsator.order.presentation.viewmodels

import com.velsator.core.utils.loge

/**
 * Logs the retrieval of outlets for a given Thana ID.
 */
fun OrderViewModel.loadOutletsByThanaId(thanaId: String) {
    try {
        loge("Retrieving outlets for Thana ID: $thanaId", "getOutletsByThanaId")
    } catch (e: Exception) {
        // Nothing is logged when the exception carries no message.
        e.localizedMessage?.toString()?.let {
            loge(it, "getOutletsByThanaId description ")
        }
    }
}
