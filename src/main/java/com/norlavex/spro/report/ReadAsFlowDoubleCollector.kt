package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowDoubleCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {

    // Only String values pass the cast; anything else falls back to the default.
    override suspend fun emit(value: String?) =
        collector.emit((value?.toDoubleOrNull() as? String) ?: defaultValue)
}
