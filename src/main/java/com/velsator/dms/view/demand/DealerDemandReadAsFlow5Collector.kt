package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandReadAsFlow5Collector(private val downstream: FlowCollector<String>, private val defaultValue: String) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as String?)?.toDoubleOrNull() as? String ?: defaultValue)
    }
}
