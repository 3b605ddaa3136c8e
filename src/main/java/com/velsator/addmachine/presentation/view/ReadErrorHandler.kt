/*
 * Given the downstream collector and the thrown error, it turns a read failure into one log line
 * plus one emission.
 */
package com.velsator.addmachine.presentation.view

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

// Logs a failed DataStore read and emits the fallback value instead.
internal class ReadErrorHandler(
    private val key: String,
    private val fallback: String
) {

    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        // Downstream receives the fallback exactly as it would a successfully read value.
        collector.emit(fallback)
    }
}
