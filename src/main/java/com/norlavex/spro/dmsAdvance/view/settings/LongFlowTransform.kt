/*
 * Turns a flow of nullable Longs into a flow of Strings by routing every emission through
 * LongFlowTransformCollector with the given defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.settings

class LongFlowTransform(
    private val upstream: kotlinx.coroutines.flow.Flow<Long?>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(LongFlowTransformCollector(collector, defaultValue))
    }
}
