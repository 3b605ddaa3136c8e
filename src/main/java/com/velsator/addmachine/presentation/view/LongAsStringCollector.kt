/*
 * LongAsStringFlow places this adapter between its upstream and the caller's collector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

// Emits the value if it is a String, otherwise the default.
class LongAsStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value also fails the safe cast, so it yields the default.
        downstream.emit(value as? String ?: defaultValue)
    }
}
