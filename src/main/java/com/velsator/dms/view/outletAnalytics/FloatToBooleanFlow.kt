/*
 * Turns a Float flow into a Boolean flow, emitting one value per upstream item in the same order.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatToBooleanFlow(private val upstream: Flow<Float>, private val defaultValue: Boolean) : Flow<Boolean> {
    /**
     * Emission happens inside upstream's collect, so downstream backpressure pauses upstream, and
     * each collect call restarts it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value: Float ->
            // Values that are not Booleans fall back to the default
            collector.emit(value as? Boolean ?: defaultValue)
        }
    }
}
