package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class StringDoubleCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val number = (value as? String)?.toDoubleOrNull()
        // A parsed Double is never a String, so the fallback is what gets emitted.
        downstream.emit((number as? String) ?: fallback)
    }
}
