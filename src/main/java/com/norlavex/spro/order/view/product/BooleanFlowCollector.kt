/*
 * Adapts an untyped stream to Booleans: each raw value passes through emit, which keeps real
 * Booleans and substitutes the default for everything else.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that reads [Boolean] values from an upstream of raw values,
 * falling back to a default when the value is missing or of the wrong type.
 *
 * @param downstream The actual [FlowCollector] waiting for the [Boolean] value.
 * @param defaultValue The value emitted if the data is missing or of the wrong type.
 */
class BooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value or any non-Boolean value, such as the String "true", becomes defaultValue.
        val finalValue: Boolean = value as? Boolean ?: defaultValue
        downstream.emit(finalValue)
    }
}
