/*
 * Parses each incoming value as JSON text into a string with Gson and forwards it, emitting the
 * default when the result is null; for example, "\"on\"" emits on and null emits the default.
 */
package com.norlavex.spro.attendance

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class JsonStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fVal = value as String?
        val type = JsonStringTypeToken().type
        val json = Gson().fromJson<Any?>(fVal, type) as? String
        collector.emit(json ?: default)
    }
}
