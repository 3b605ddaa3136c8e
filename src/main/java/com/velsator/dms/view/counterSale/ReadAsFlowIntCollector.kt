/*
 * Forwards each nullable Int from ReadAsFlowInt as exactly one String downstream, emitting
 * defaultValue whenever the cast result is null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowIntCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        downstream.emit((value as? String) ?: defaultValue)
    }
}
