/*
 * Adapts a Long? flow into a Boolean flow. Every collect starts a fresh upstream collection and
 * emits once per element.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream values to Boolean, falling back to the default when a value is not a Boolean.
 */
class BooleanFromLongFlow(
    private val upstream: Flow<Long?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val converter = object : FlowCollector<Long?> {
            override suspend fun emit(value: Long?) {
                // A Long never casts to Boolean, so 1L and null both emit defaultValue.
                collector.emit(value as? Boolean ?: defaultValue)
            }
        }
        upstream.collect(converter)
    }
}
