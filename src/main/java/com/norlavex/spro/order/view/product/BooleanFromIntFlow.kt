/*
 * Adapts an Int? flow into a Boolean flow by collecting upstream through a wrapping collector that
 * emits once per element.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream values to Boolean, falling back to the default when a value is not a Boolean.
 */
class BooleanFromIntFlow(
    private val upstream: Flow<Int?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val converter = object : FlowCollector<Int?> {
            override suspend fun emit(value: Int?) {
                // An Int never casts to Boolean, so 1, 0 and null all yield defaultValue.
                collector.emit(value as? Boolean ?: defaultValue)
            }
        }
        upstream.collect(converter)
    }
}
