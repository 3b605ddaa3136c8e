/*
 * Handles a read failure for key by passing a message with the key and the throwable's message to
 * loge, then emitting default in place of a value.
 */
package com.norlavex.spro.order.view.product

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerErrorHandler(val key : String, val default : Boolean) {
    suspend operator fun invoke(collector: FlowCollector<Boolean?>, throwable: Throwable) {
        loge("DataStore Error reading key '$key': ${throwable.message}");
        collector.emit(default);
    }
}
