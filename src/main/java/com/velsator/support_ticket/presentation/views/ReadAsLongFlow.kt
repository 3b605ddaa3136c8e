/*
 * Re-emits one String for every upstream Long or null, collecting inside the caller's coroutine
 * without buffering.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReadAsLongFlow(
    private val upstream: Flow<Long?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each emit suspends until the downstream collector finishes, so upstream values are
        // handled strictly in order.
        upstream.collect {
            // A Long is never a String, so the default is what gets emitted
            collector.emit(it as? String ?: default)
        }
    }
}
