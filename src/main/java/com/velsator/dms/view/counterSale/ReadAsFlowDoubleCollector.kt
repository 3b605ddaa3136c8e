/*
 * Parses each nullable String from ReadAsFlowDouble as a Double and emits one String downstream,
 * with defaultValue used whenever the chain yields null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowDoubleCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(((value?.toDoubleOrNull()) as? String) ?: defaultValue)
    }
}
