package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleFlowCollector<T>(private val collector: FlowCollector<String>, private val default: Any?) : FlowCollector<T> {
    /**
     * Null or unparsable text such as "abc" also parses to null, so every input ends at default.
     */
    override suspend fun emit(value: T)
    {
        // A Double is never a String, so the default is what gets emitted
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<Any?>).emit((value as String?)?.toDoubleOrNull() as? String ?: default)
    }
}
