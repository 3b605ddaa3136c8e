/*
 * Turns an Int flow into a Boolean flow, emitting exactly one value for every upstream item, in
 * order.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToBooleanFlow(private val upstream: Flow<Int>, private val defaultValue: Boolean) : Flow<Boolean> {
    /**
     * Nothing is buffered: a slow collector holds back upstream, and each collect call restarts
     * it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value: Int ->
            // Values that are not Booleans fall back to the default
            collector.emit(value as? Boolean ?: defaultValue)
        }
    }
}
