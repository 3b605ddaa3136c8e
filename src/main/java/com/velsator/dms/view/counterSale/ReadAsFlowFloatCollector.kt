/*
 * Forwards each nullable Float from ReadAsFlowFloat as exactly one String downstream, its text, or
 * defaultValue when it is null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowFloatCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        downstream.emit(value?.toString() ?: defaultValue)
    }
}
