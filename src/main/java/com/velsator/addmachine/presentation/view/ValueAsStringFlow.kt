/*
 * Wraps a flow of arbitrary values as a String flow, passing every upstream emission through a
 * ValueAsStringCollector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueAsStringFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call subscribes upstream once, with a new wrapper around that caller's
        // collector.
        upstream.collect(ValueAsStringCollector(collector, defaultValue))
    }
}
