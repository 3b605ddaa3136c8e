/*
 * Recovers from a failed read of one key: the invoke operator, declared on FlowCollector<T>, logs
 * the key and exception message, then emits defaultValue to that collector.
 */
package com.velsator.search.view

import com.velsator.core.utils.loge
import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentErrorHandler<T>(
    private val key: String,
    private val defaultValue: T
) {
    // Logs the read failure and falls back to the default value.
    suspend operator fun FlowCollector<T>.invoke(exception: Throwable) {
        loge("DataStore Error reading key '$key': ${exception.message}")
        emit(defaultValue)
    }
}
