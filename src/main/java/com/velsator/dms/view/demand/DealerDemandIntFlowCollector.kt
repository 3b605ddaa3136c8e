/*
 * Receives Int? values and forwards one Boolean? to the wrapped collector for each value it
 * receives.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandIntFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val defaultValue: Boolean?
) : FlowCollector<Int?> {

    override suspend fun emit(value: Int?) {
        // Anything that is not a Boolean falls back to the default
        val coerced = value as? Boolean
        // An Int never casts to Boolean, so defaultValue is what gets emitted.
        collector.emit(coerced ?: defaultValue)
    }
}
