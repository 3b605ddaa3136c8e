/*
 * Recovers from a failed read of one key by logging the key and the error, then emitting
 * defaultValue downstream.
 */
package com.norlavex.spro.order.view.route

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

class ReadKeyErrorHandler(private val key:String, private val defaultValue: Any?) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(defaultValue)
    }
}
