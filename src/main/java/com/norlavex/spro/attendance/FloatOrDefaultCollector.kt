/*
 * Adapts a downstream String collector to accept nullable Float values, applying the
 * convert-or-default rule below to each value received.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class FloatOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        // A non-null value is passed on as text; null falls back to the default
        collector.emit(value?.toString() ?: defaultValue)
    }
}
