/*
 * Adapts a String? flow into a Boolean flow. Each collect wraps the downstream collector and
 * collects upstream, emitting one value per element.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps upstream values to Boolean, falling back to the default when a value is not a Boolean.
 */
class BooleanFromStringFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val converter = object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // A String never casts to Boolean, so every element, null included, yields
                // defaultValue.
                collector.emit(value as? Boolean ?: defaultValue)
            }
        }
        upstream.collect(converter)
    }
}
