/*
 * BooleanAsStringFlow places this adapter between its upstream and the caller's collector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

// Emits the value as its text, or the default when it is null.
class BooleanAsStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value?.toString() ?: defaultValue)
    }
}
