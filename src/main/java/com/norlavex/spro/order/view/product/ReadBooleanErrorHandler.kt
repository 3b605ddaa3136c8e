/*
 * Error fallback for Boolean reads that reports the failing key and the exception message, then
 * emits the default so collectors still receive a value.
 */
package com.norlavex.spro.order.view.product

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

// Logs the read failure and emits the default value instead
suspend fun readBooleanErrorHandler(
    key: String,
    default: Boolean,
    collector: FlowCollector<Boolean>,
    e: Throwable
) {
    loge("DataStore Error reading key '$key': ${e.message}")
    collector.emit(default)
}
