/*
 * Exposes an untyped source flow as a Flow<String>: collecting it routes each source value through
 * ReadAsValueFlowCollector with the default value.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsValueFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Any?
) : Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsValueFlowCollector<String>(collector as FlowCollector<Any?>, defaultValue))
    }
}
