/*
 * Recovery step for a Boolean preference flow: it logs the failure with its key and message, then
 * emits the default so collectors still receive a value.
 */
package com.velsator.dms.view.counterSale

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefErrorHandler(
    private val key: String,
    private val default: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(default)
    }
}
