/*
 * Presents a Float flow as a String flow; each collect call collects the source once, wrapped in a
 * FloatStringCollector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowAsStrings(
    private val source: Flow<Float>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FloatStringCollector(collector, fallback))
    }
}
