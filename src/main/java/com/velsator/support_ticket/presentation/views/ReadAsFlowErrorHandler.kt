/*
 * Handles a failed read for one key by logging the key and error message, then emitting the
 * default value downstream.
 */
package com.velsator.support_ticket.presentation.views

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowErrorHandler(
    private val key: String,
    private val defaultValue: Any?
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        loge("DataStore Error reading key '${key}': ${e.message}")
        collector.emit(defaultValue)
    }

}
