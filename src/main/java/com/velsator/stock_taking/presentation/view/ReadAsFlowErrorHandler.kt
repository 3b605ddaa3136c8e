/*
 * Turns a read failure into a logged message plus the default value. The failure is not rethrown,
 * so the receiving collector gets a fallback instead.
 */
package com.velsator.stock_taking.presentation.view

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowErrorHandler(
    private val key: String,
    private val defaultValue: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<String>,
        e: Throwable,
    ) {
        loge("DataStore Error reading key '$key': ${e.message}")
        // Emitting after the error keeps downstream supplied with one usable value.
        collector.emit(defaultValue)
    }
}
