/*
 * Re-emits each upstream value as an Int, putting the default in place of null.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.FlowCollector

class IntOrDefaultFlowCollector(private val collector: FlowCollector<Any?>, private val default: Any?) : FlowCollector<Any?> {
    // Forwards the stored value, or the default when none is stored
    override suspend fun emit(value: Any?) {
        // With default 0, a null emits 0, while a Long such as 5L throws ClassCastException.
        collector.emit((value as Int?) ?: default)
    }
}
