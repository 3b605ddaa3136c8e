/*
 * Produces Booleans from a flow of JSON strings by collecting the source through a new
 * GsonBooleanDirectCollector for each downstream collector.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanDirectFlow(
    private val source: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GsonBooleanDirectCollector(collector, default))
    }
}
