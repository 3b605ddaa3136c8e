/*
 * Turns a read failure into a logged message with key and a single fallback emission to the given
 * collector.
 */
package com.velsator.dms.view.collection

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

class BooleanReadErrorLogger(
    private val key: String,
    private val fallback: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(fallback)
    }
}
