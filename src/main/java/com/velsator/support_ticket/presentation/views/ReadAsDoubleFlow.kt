/*
 * Parses each upstream String as a Double, then casts the result to String, emitting the default
 * when that cast fails.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReadAsDoubleFlow(
    private val upstream: Flow<String?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // For example, "3.5" parses to 3.5, "abc" or null gives null, and both paths emit the
        // default.
        upstream.collect {
            // The parsed Double is never a String, so the default is what gets emitted
            collector.emit(it?.toDoubleOrNull() as? String ?: default)
        }
    }
}
