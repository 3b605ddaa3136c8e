/*
 * Parses each JSON string with Gson against BooleanTypeToken's Boolean type, then emits the parsed
 * value, or the default when parsing gives null. One emit call handles one string from start to
 * finish.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

/**
 * Custom Collector that reads a String [value] from the stream,
 * parses it into a [Boolean], and handles default values or invalid types,
 * utilizing the [BooleanTypeToken] for generic deserialization.
 *
 * @param downstream The actual [FlowCollector] waiting for the [Boolean] value.
 * @param defaultValue The value emitted if data is missing or invalid.
 */
class TypeTokenBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<String?> { // Emission type is String holding raw JSON

    override suspend fun emit(value: String?) {
        // Use the custom TypeToken subclass here
        val typeToken = BooleanTypeToken()

        // 1. Deserialize the String JSON using the TypeToken
        // 2. Keep the result only if it is a Boolean
        val extractedValue: Boolean? = Gson().fromJson<Any?>(value, typeToken.type) as? Boolean

        // 3. Apply default value fallback
        val finalValue: Boolean = extractedValue ?: defaultValue

        // 4. Emit the final, validated Boolean
        downstream.emit(finalValue)
    }
}
