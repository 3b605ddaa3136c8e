/*
 * Forwards each source value to the wrapped String collector as its text, or the supplied default
 * for null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class BooleanToStringFlowCollector<T>(private val collector: FlowCollector<String>, private val default: Any?) : FlowCollector<T> {
    /**
     * Null input also yields the default, and a non-Boolean value makes the Boolean? cast throw
     * ClassCastException.
     */
    override suspend fun emit(value: T)
    {
        // A Boolean is emitted as its text
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any?>).emit((value as Boolean?)?.toString() ?: default)
    }
}
