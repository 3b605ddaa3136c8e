/*
 * Wraps an upstream flow so that each time it is collected, every upstream value is converted by
 * BooleanFlowTransformCollector and the result, or default, goes to the caller's
 * collector. Nothing runs until collect is called.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes each value of the upstream [source] flow through
 * [BooleanFlowTransformCollector].
 *
 * @param default The value to emit when the converted value is null.
 */
internal class BooleanFlowTransform(
    private val source: Flow<Any?>,
    private val default: Any?
) : Flow<String> {
    /**
     * Collects the values from the upstream flow through the converting collector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        // Cast the downstream collector to be compatible with the downstream in the collector class.
        val downstream = collector as FlowCollector<Any?>

        // A fresh converting collector is built on every collect call, so each collector starts
        // its own collection of source and suspends until that upstream completes or fails.
        source.collect(
            BooleanFlowTransformCollector<Any?>(
                downstream = downstream,
                default = default
            )
        )
    }
}
