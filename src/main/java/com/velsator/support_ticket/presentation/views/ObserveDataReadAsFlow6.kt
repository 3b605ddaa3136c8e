/*
 * Exposes a nullable Boolean source as a Flow<String>: each collection is passed through
 * ObserveDataReadAsFlow6Collector, which is given the default value.
 */
package com.velsator.support_ticket.presentation.views

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveDataReadAsFlow6(
    private val source: Flow<Boolean?>,
    private val defaultValue: Any?
) : Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ObserveDataReadAsFlow6Collector<String>(collector as FlowCollector<Any?>, defaultValue))
    }
}
