/*
 * Produces Booleans from a flow of JSON strings; each collect wraps the caller's collector in a
 * new GsonBooleanCollector holding the default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanFlow(
    private val source: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GsonBooleanCollector(collector, default))
    }
}
