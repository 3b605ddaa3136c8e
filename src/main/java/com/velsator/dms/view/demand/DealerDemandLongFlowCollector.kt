/*
 * Receives Long? values and forwards one Boolean? to the wrapped collector for each value it
 * receives.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandLongFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val defaultValue: Boolean?
) : FlowCollector<Long?> {

    override suspend fun emit(value: Long?) {
        // Anything that is not a Boolean falls back to the default
        val coerced = value as? Boolean
        // A Long never casts to Boolean, so defaultValue is what gets emitted.
        collector.emit(coerced ?: defaultValue)
    }
}
