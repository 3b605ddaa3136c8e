package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsDoubleFlowCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<String?> {
    // The parsed Double is never a String, so the default is what reaches downstream.
    override suspend fun emit(value: String?) = downstream.emit(value?.toDoubleOrNull() as? String ?: defaultValue)
}
