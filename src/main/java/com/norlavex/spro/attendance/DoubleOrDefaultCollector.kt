package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class DoubleOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Only a String value is passed on; anything else falls back to the default
        collector.emit((value?.toDoubleOrNull() as? String) ?: defaultValue)
    }
}
