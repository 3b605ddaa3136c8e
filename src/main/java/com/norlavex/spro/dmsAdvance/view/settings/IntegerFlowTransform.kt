/*
 * Turns a flow of nullable Ints into a flow of Strings by routing every emission through
 * IntegerFlowTransformCollector with the given defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.settings

class IntegerFlowTransform(
    private val upstream: kotlinx.coroutines.flow.Flow<Int?>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(IntegerFlowTransformCollector(collector, defaultValue))
    }
}
