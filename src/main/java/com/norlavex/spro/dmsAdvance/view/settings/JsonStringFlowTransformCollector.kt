/*
 * Per-value JSON decoder for JsonStringFlowTransform: each upstream value is read as a
 * String, decoded by Gson into a String, and the result or default is sent downstream.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [JsonStringFlowTransform].
 */
internal class JsonStringFlowTransformCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val default: Any?
) : FlowCollector<T> {
    /**
     * Parses the [String] value as a JSON string and emits it, or [default] when the result is null.
     */
    override suspend fun emit(value: T) {
        // A non-null value that is not a String throws ClassCastException here.
        val string = value as String?
        val parsed = Gson().fromJson(string, String::class.java)
        // Gson yields null for null input, which selects default; malformed JSON throws before
        // this emit.
        downstream.emit(parsed ?: default)
    }
}
