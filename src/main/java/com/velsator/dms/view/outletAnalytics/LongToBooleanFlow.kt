/*
 * Maps each item of a Long flow to one Boolean, keeping upstream order without buffering.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanFlow(private val upstream: Flow<Long>, private val defaultValue: Boolean) : Flow<Boolean> {
    /**
     * Collection is cold, so every collect call runs upstream again from its start.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value: Long ->
            // Values that are not Booleans fall back to the default
            collector.emit(value as? Boolean ?: defaultValue)
        }
    }
}
