/*
 * Parses each upstream value as JSON with Gson and emits the result downstream.
 */
package com.norlavex.spro.report

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class JsonValueCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val type = JsonValueTypeToken().type
        // A parsed number, array or object is not a String, so the default is emitted instead.
        val result = Gson().fromJson<Any>(value as String?, type) as? String
        collector.emit(result ?: default)
    }
}
