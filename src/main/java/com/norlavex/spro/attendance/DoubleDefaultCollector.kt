package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class DoubleDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The parsed Double never passes the String cast, so the default is emitted
        collector.emit((value?.toDoubleOrNull() as? String) ?: defaultValue)
    }
}
