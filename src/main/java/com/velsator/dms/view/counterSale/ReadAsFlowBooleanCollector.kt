/*
 * Forwards each nullable Boolean from ReadAsFlowBoolean as exactly one String downstream, its text,
 * or defaultValue when it is null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowBooleanCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value?.toString() ?: defaultValue)
    }
}
