/*
 * Exposes a nullable Boolean source as a Flow<String>: each collection is passed through
 * ReadAsBooleanFlowCollector, which is given the default value.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanFlow(
    private val source: Flow<Boolean?>,
    private val defaultValue: Any?
) : Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsBooleanFlowCollector<String>(collector as FlowCollector<Any?>, defaultValue))
    }
}
