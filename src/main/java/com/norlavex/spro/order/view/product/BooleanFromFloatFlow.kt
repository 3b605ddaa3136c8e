/*
 * Adapts a Float? flow into a Boolean flow. Emissions keep upstream order, and upstream exceptions
 * propagate out of collect.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream values to Boolean, falling back to the default when a value is not a Boolean.
 */
class BooleanFromFloatFlow(
    private val upstream: Flow<Float?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val converter = object : FlowCollector<Float?> {
            override suspend fun emit(value: Float?) {
                // A Float never casts to Boolean, so 1.0f and null both emit defaultValue.
                collector.emit(value as? Boolean ?: defaultValue)
            }
        }
        upstream.collect(converter)
    }
}
