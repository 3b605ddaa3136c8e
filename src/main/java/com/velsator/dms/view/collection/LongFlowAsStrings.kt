/*
 * Exposes a Long flow as a String flow by collecting the source through a new LongStringCollector
 * on every collect call.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongFlowAsStrings(
    private val source: Flow<Long>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(LongStringCollector(collector, fallback))
    }
}
