/*
 * Logs a failed DataStore read with the key and the error message, then emits the default so the
 * collector still receives a value.
 */
package com.norlavex.spro.attendance

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFallbackHandler(
    private val key: String,
    private val default: String
) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(default)
    }
}
