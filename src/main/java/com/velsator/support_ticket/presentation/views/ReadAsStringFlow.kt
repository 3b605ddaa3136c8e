/*
 * Maps each upstream value to a String, passing strings through and replacing null or any other
 * type with the default.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ReadAsStringFlow(
    private val upstream: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // For example, upstream "en" emits "en", while 5 or null emits the default.
            collector.emit(it as? String ?: default)
        }
    }
}
