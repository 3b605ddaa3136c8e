/*
 * Adapts a Boolean flow to a String flow by routing every collection of the source through a
 * BooleanStringCollector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowAsStrings(
    private val source: Flow<Boolean>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BooleanStringCollector(collector, fallback))
    }
}
