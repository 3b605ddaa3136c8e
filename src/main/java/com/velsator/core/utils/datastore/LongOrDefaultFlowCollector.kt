/*
 * Re-emits each upstream value as a Long, putting the default in place of null.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.FlowCollector

class LongOrDefaultFlowCollector(private val collector: FlowCollector<Any?>, private val default: Any?) : FlowCollector<Any?> {
    // Forwards the stored value, or the default when none is stored
    override suspend fun emit(value: Any?) {
        // With default 0L, a null emits 0L, but an Int such as 7 throws ClassCastException because
        // it isn't widened.
        collector.emit((value as Long?) ?: default)
    }
}
