/*
 * Logs a read failure together with its key, then emits the fallback so collectors receive a value
 * in place of the error.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal class ReadFlowErrorHandler(private val key: String, private val fallback: Any) {
    suspend fun handle(collector: FlowCollector<Any>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(fallback)
    }
}
