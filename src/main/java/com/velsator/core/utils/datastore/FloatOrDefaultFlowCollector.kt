/*
 * Re-emits each upstream value as a Float, putting the default in place of null.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.FlowCollector

class FloatOrDefaultFlowCollector(private val collector: FlowCollector<Any?>, private val default: Any?) : FlowCollector<Any?> {
    // Forwards the stored value, or the default when none is stored
    override suspend fun emit(value: Any?) {
        // With default 1.5f, a null emits 1.5f, but a Double such as 2.0 throws
        // ClassCastException.
        collector.emit((value as Float?) ?: default)
    }
}
