/*
 * On a read failure, logs the key with the error message and then emits defaultValue to the given
 * collector in place of the failed value.
 */
package com.velsator.dms.view.demand

import com.velsator.core.utils.loge

import kotlinx.coroutines.flow.FlowCollector

class DataStoreErrorLogger(
    private val key: String,
    private val defaultValue: Any?
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        loge("DataStore Error reading key '$key': ${e.message}")
        collector.emit(defaultValue)
    }
}
