/*
 * Decodes each upstream value as JSON text into a Boolean and emits one result per value. When
 * Gson yields anything other than a Boolean, defaultValue is emitted instead. A new Gson instance
 * is built for each element, and cast or parse failures propagate to the collector.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] wrapper for deserializing boolean preference values from JSON strings.
 *
 * This class transforms a [Flow] of [Any] (expected to be a JSON [String] from DataStore)
 * into a [Flow] of [Boolean]. The incoming JSON string is deserialized using Gson.
 * If the deserialized value is a boolean, it's emitted; otherwise, the [defaultValue] is emitted.
 *
 * @param flow The source flow, typically from DataStore, of type [Any]. Expected to contain JSON strings.
 * @param defaultValue The boolean value to emit if the deserialized value is not a boolean.
 */
class FrequentlySoldProductsFragmentResultListenerJsonFlow(
    private val flow: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    /**
     * Collects values from the underlying [flow], deserializes them from JSON,
     * and emits them as [Boolean]. If the deserialized value is not a boolean,
     * the [defaultValue] is emitted.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // Every upstream value must be a String, because null or any other type throws
            // ClassCastException here.
            val obj = it as String
            // The TypeToken selects Gson's Boolean adapter, so "true" gives true and the JSON
            // literal null gives null, which becomes defaultValue; malformed JSON throws
            // JsonSyntaxException.
            collector.emit(Gson().fromJson<Any?>(obj, object : TypeToken<Boolean>() {}.type) as? Boolean ?: defaultValue)
        }
    }
}
