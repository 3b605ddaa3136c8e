package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandParsedDoubleAsStringCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as String?)?.toDoubleOrNull() as? String ?: defaultValue)
    }
}
