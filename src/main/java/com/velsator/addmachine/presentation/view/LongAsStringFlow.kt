/*
 * Wraps a Long flow as a String flow, passing every upstream emission through a
 * LongAsStringCollector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongAsStringFlow(
    private val upstream: Flow<Long>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call subscribes upstream once, with a new wrapper around that caller's
        // collector.
        upstream.collect(LongAsStringCollector(collector, defaultValue))
    }
}
