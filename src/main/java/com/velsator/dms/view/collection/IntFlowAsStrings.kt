/*
 * Wraps an Int flow as a String flow; each collect call builds a fresh IntStringCollector around
 * the downstream collector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntFlowAsStrings(
    private val source: Flow<Int>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(IntStringCollector(collector, fallback))
    }
}
