/*
 * Recovers from a failed read of one key by logging the key and error message, then emitting the
 * fallback so collection continues.
 */
package com.velsator.dms.view.collection

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

private class ReadErrorHandler<T>(private val key: String, private val fallback: T) {
    suspend fun invoke(collector: FlowCollector<T>, exception: Throwable) {
        loge("DataStore Error reading key '$key': ${exception.message}")
        collector.emit(fallback)
    }
}
