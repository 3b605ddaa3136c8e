/*
 * Error step for a flow: logs the failing key and message, then emits defaultValue so the
 * downstream collector receives a value instead.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

class ErrorFallbackHandler<T>(private val key: String, private val defaultValue: T) {
    suspend operator fun invoke(collector: FlowCollector<T>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(defaultValue)
    }
}
