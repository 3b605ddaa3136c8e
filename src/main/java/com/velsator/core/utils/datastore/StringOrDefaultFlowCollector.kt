/*
 * Re-emits each upstream value as a String, putting the default in place of null.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultFlowCollector(private val collector: FlowCollector<Any?>, private val default: Any?) : FlowCollector<Any?> {
    // Forwards the stored value, or the default when none is stored
    override suspend fun emit(value: Any?) {
        // A non-null value that isn't a String throws ClassCastException, and a null default lets
        // null through.
        collector.emit((value as String?) ?: default)
    }
}
