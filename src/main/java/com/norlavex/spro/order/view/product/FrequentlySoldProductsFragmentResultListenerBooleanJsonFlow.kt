/*
 * Decodes each upstream value as JSON text into a Boolean using Gson's class-based fromJson and
 * emits one result per value. It substitutes defaultValue only when decoding returns null. A new
 * Gson is built for each element, and cast or parse failures are not caught, so they end
 * collection with that exception.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] wrapper for deserializing boolean preference values from JSON strings using Gson.
 *
 * This class transforms a [Flow] of [Any] (expected to be a JSON [String] from DataStore)
 * into a [Flow] of [Boolean]. The incoming JSON string is deserialized directly into a [Boolean]
 * using Gson. If the deserialization yields null, the [defaultValue] is emitted.
 *
 * This is similar to [FrequentlySoldProductsFragmentResultListenerJsonFlow] but deserializes
 * with the [Boolean] class instead of a type token.
 *
 * @param flow The source flow, typically from DataStore, of type [Any]. Expected to contain JSON strings representing booleans.
 * @param defaultValue The boolean value to emit if the result is null.
 */
class FrequentlySoldProductsFragmentResultListenerBooleanJsonFlow(
    private val flow: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    /**
     * Collects values from the underlying [flow], deserializes them into [Boolean] from JSON
     * using Gson, and emits them. If deserialization yields null,
     * the [defaultValue] is emitted.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // Requires a String upstream value, because null or any other type throws
            // ClassCastException before decoding.
            val obj = it as String
            // Boolean::class.java is the primitive boolean class, which Gson decodes with its
            // Boolean adapter. So "false" is emitted as false, and only a JSON null reaches the
            // elvis and becomes defaultValue.
            collector.emit(
                Gson().fromJson(obj, Boolean::class.java) ?: defaultValue
            )
        }
    }
}
