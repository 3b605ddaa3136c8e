/*
 * Decodes each upstream value as a JSON string and forwards it, or else the default.
 */
package com.norlavex.spro.report

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class JsonStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null input makes Gson return null, so the default is emitted.
        val result: String? = Gson().fromJson(value as String?, String::class.java)
        collector.emit(result ?: default)
    }
}
