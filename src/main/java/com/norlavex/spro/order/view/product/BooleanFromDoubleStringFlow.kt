/*
 * Adapts a String? flow into a Boolean flow, parsing each element as a Double first and emitting
 * one value per element.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses upstream strings as doubles and maps them to Boolean, falling back to the default.
 */
class BooleanFromDoubleStringFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val converter = object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                val convertedValue =
                    value?.toDoubleOrNull() as? Boolean ?: defaultValue
                collector.emit(convertedValue)
            }
        }
        upstream.collect(converter)
    }
}
