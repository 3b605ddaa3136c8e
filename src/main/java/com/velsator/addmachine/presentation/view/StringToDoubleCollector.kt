/*
 * StringToDoubleFlow places this adapter between its upstream and the caller's collector, emitting
 * once per upstream value.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

// Parses the value as a Double and emits it if that result is a String, otherwise the default.
class StringToDoubleCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as? String)?.toDoubleOrNull() as? String ?: defaultValue)
    }
}
