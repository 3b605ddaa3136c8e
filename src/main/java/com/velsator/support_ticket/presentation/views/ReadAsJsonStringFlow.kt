/*
 * Exposes a nullable JSON-text source as a Flow<String>: each collection hands every value to
 * ReadAsJsonStringFlowCollector, along with the default value.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsJsonStringFlow(
    private val source: Flow<String?>,
    private val defaultValue: Any?
) : Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsJsonStringFlowCollector<String>(collector as FlowCollector<Any?>, defaultValue))
    }
}
