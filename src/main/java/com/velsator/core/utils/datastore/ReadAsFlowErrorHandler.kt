/*
 * Recovers a failed DataStore read by logging the key and error message, then emitting the
 * fallback value downstream instead.
 */
package com.velsator.core.utils.datastore

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowErrorHandler(private val key: String, private val defaultValue: Any?) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, exception: Throwable) {
        loge("DataStore Error reading key '$key': ${exception.message}")
        collector.emit(defaultValue)
    }
}
