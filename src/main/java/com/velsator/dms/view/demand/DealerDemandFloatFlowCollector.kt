/*
 * Receives Float? values and forwards one Boolean? to the wrapped collector for each value it
 * receives.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandFloatFlowCollector(
    private val collector: FlowCollector<Boolean?>,
    private val defaultValue: Boolean?
) : FlowCollector<Float?> {

    override suspend fun emit(value: Float?) {
        // Anything that is not a Boolean falls back to the default
        val boxed = (value as? Boolean)
        // A Float never casts to Boolean, so defaultValue is what gets emitted.
        collector.emit(boxed ?: defaultValue)
    }
}
