package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleCollector (private val collector: FlowCollector<String>,
                               private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) = collector.emit(((value?.toDoubleOrNull()) as? String) ?: defaultValue)
}
