/*
 * FloatAsStringFlow places this adapter between its upstream and the caller's collector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

// Emits the value if it is a String, otherwise the default.
class FloatAsStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and non-String values both fall through the safe cast to the default.
        downstream.emit((value as? String) ?: defaultValue)
    }
}
