/*
 * Logs a failed DataStore read with its key, then emits the default so collectors still receive a
 * value.
 */
package com.norlavex.spro.report

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

// Logs a failed read and falls back to the default value
suspend fun FlowCollector<String>.logReadError(e: Throwable, key: String, default: String) {
    loge("DataStore Error reading key '$key': ${e.message}")
    emit(default)
}
