/*
 * Handles a failed read on a string collector: it logs the key and the error message, then emits
 * the fallback exactly once.
 */
package com.norlavex.spro.report

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.readErrorFallback(key: String, fallback: String, e: Throwable) {
    loge("DataStore Error reading key '$key': ${e.message}")
    emit(fallback)
}
