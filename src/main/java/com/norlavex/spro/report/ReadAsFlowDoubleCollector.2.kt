package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowDoubleCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The parsed Double is never a String, so the default is always emitted.
        downstream.emit(value?.toDoubleOrNull().let { it as? String } ?: defaultValue)
    }
}
