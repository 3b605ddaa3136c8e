/*
 * Parses each upstream value as a JSON string with Gson and forwards the decoded text to the
 * wrapped downstream collector.
 */
package com.norlavex.spro.report

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

// Flow collector implementation
class DecodeStringCollector<T>(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val decrypted = value as String
        // Gson gives null for a JSON null literal, so the default is emitted instead.
        val result = Gson().fromJson(
            decrypted,
            String::class.java
        ) ?: default
        collector.emit(result)
    }
}
