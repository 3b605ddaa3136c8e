/*
 * Error handler for keyed reads that keeps the flow emitting by substituting the default.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

// Logs a failed read and emits the default instead
suspend fun FlowCollector<Any?>.emitReadError(key: String, defaultValue: Any?, e: Throwable) {
    loge("DataStore Error reading key '$key': ${e.message}")
    // Downstream still receives a value even when the read failed.
    emit(defaultValue)
}
