package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class DoubleValueCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The parsed number is not a string, so the default is emitted
        collector.emit(value?.toDoubleOrNull() as? String ?: defaultValue)
    }
}
