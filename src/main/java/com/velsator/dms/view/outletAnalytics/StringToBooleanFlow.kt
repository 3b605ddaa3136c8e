/*
 * Turns a String flow into a Boolean flow, emitting one value per upstream item in the same order.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToBooleanFlow(private val upstream: Flow<String>, private val defaultValue: Boolean) : Flow<Boolean> {
    /**
     * Each call starts a fresh collection of upstream, and emit suspends it until the collector is
     * done.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value: String ->
            // Values that are not Booleans fall back to the default
            collector.emit(value as? Boolean ?: defaultValue)
        }
    }
}
