/*
 * Wraps a Float flow as a String flow, passing every upstream emission through a
 * FloatAsStringCollector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatAsStringFlow(
    private val upstream: Flow<Float>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call subscribes upstream once, with a new wrapper around that caller's
        // collector.
        upstream.collect(FloatAsStringCollector(collector, defaultValue))
    }
}
