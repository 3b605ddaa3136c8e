/*
 * This is the error path for a Boolean DataStore read: it logs the failure with its key, then
 * emits a fallback value.
 */
package com.velsator.dms.view.demand

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

/** Catch handler for a DataStore read: logs the error and emits [defaultValue] instead. */
private class BooleanReadKeyErrorHandler(
    private val key: String,
    private val defaultValue: Boolean
) {
    suspend fun handle(collector: FlowCollector<Boolean>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        // Emitting here gives the collector a value in place of the exception.
        collector.emit(defaultValue)
    }
}
