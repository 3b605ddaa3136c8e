/*
 * Turns each JSON string into a Boolean by asking Gson for the boxed Boolean class, falls back to
 * the default when the result is null, and forwards the value downstream.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom Collector that reads a String [value] from the stream,
 * parses it into a [Boolean], and emits the final [Boolean] value, handling
 * default values internally.
 *
 * @param downstream The actual [FlowCollector] waiting for the [Boolean] value.
 * @param defaultValue The value emitted if the data is missing or parses to null.
 */
class JsonBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<String?> { // Emission type is String holding raw JSON

    override suspend fun emit(value: String?) {
        // 1. Deserialize the String JSON into a Boolean? using the Boolean class
        val extractedValue: Boolean? = Gson().fromJson(value, Boolean::class.javaObjectType)

        // 2. Apply default value fallback
        val finalValue: Boolean = extractedValue ?: defaultValue

        // 3. Emit the final Boolean
        downstream.emit(finalValue)
    }
}
