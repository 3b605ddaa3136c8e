/*
 * Forwards each nullable Long from ReadAsFlowLong as exactly one String downstream, emitting
 * defaultValue whenever the cast result is null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowLongCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        downstream.emit((value as? String) ?: defaultValue)
    }
}
