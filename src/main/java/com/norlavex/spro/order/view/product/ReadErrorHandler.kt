/*
 * Recovers from a failed key read by logging the key and the exception message, then emitting the
 * default so the collector still receives a value.
 */
package com.norlavex.spro.order.view.product

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles an error raised while reading a key: logs it and emits the default value.
 *
 * @param collector The downstream collector.
 * @param e The exception encountered during reading.
 * @param key The key being read.
 * @param defaultValue The value to emit after logging the error.
 */
suspend fun emitReadError(
    collector: FlowCollector<Boolean>,
    e: Throwable,
    key: String,
    defaultValue: Boolean
) {
    // A Throwable without a message is logged as "null".
    loge("DataStore Error reading key '$key': ${e.message}")
    collector.emit(defaultValue)
}
