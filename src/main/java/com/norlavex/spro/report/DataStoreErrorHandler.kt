/*
 * Handles a failed read for one key by logging the key and message, then emitting the default so
 * the collector still receives a value.
 */
package com.norlavex.spro.report

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

class DataStoreErrorHandler(
    private val key: String,
    private val default: String
) {
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(default)
    }
}
