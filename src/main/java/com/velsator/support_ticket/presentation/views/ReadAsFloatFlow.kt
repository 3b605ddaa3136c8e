/*
 * Re-emits one String for every upstream Float or null, collecting inside the caller's coroutine
 * without buffering, one value at a time.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReadAsFloatFlow(
    private val upstream: Flow<Float?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each emit suspends until the downstream collector finishes, so upstream values are
        // handled strictly in order.
        upstream.collect {
            collector.emit(it?.toString() ?: default)
        }
    }
}
