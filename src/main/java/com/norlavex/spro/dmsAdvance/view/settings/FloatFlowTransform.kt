/*
 * Turns a flow of nullable Floats into a flow of Strings by routing every emission through
 * FloatFlowTransformCollector with the given defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.settings

class FloatFlowTransform(
    private val upstream: kotlinx.coroutines.flow.Flow<Float?>,
    private val defaultValue: String
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(FloatFlowTransformCollector(collector, defaultValue))
    }
}
