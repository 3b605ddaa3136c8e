/*
 * Logs a read failure with its key and exception message, then emits defaultValue, so the
 * downstream collector still gets one value for that failure.
 */
package com.velsator.dms.view.outletAnalytics

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

private class ReadErrorHandler(private val key: String, private val defaultValue: String) {
    suspend fun invoke(collector: FlowCollector<String>, exception: Throwable) {
        loge("DataStore Error reading key '$key': ${exception.message}")
        collector.emit(defaultValue)
    }
}
