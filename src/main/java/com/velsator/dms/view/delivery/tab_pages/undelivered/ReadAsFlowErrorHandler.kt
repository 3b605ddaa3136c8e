/*
 * Recovers from a failed read of one stored key by logging the key and error message, then
 * emitting the fixed fallback string.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal class ReadAsFlowErrorHandler(
    private val key: String,
    private val fallback: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<String>,
        e: Throwable
    ) {
        loge("DataStore Error reading key '$key': ${e.message}")
        // Emitting here gives collectors a value instead of the error.
        collector.emit(fallback)
    }

}
