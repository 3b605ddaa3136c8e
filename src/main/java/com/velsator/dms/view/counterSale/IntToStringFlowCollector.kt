/*
 * Forwards each source value to the wrapped String collector, substituting the supplied default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class IntToStringFlowCollector<T>(private val collector: FlowCollector<String>, private val default: Any?) : FlowCollector<T> {
    /**
     * Null input also yields the default, and a non-Int value makes the Int? cast throw
     * ClassCastException.
     */
    override suspend fun emit(value: T)
    {
        // An Int is never a String, so the default is what gets emitted
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any?>).emit(((value as Int?) as? String) ?: default)
    }
}
