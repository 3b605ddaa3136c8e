/*
 * Per-value JSON decoder for JsonTypedFlowTransform: each upstream value is read as a
 * String, decoded with Gson to a String, and the decoded text or default is sent downstream.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [JsonTypedFlowTransform].
 */
internal class JsonTypedFlowTransformCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val default: Any?
) : FlowCollector<T> {
    /**
     * Parses the [String] value as JSON and emits it if it is a [String], otherwise emits [default].
     */
    override suspend fun emit(value: T) {
        // A non-null value that is not a String throws ClassCastException.
        val string = value as String?
        val type = object : TypeToken<String>() {}.type
        // Gson returns null for null input, so default is emitted; malformed JSON throws from
        // emit. A JSON literal such as "abc" with quotes decodes to abc.
        val parsed = Gson().fromJson<String>(string, type) as? String
        downstream.emit(parsed ?: default)
    }
}
