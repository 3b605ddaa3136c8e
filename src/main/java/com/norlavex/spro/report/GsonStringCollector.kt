/*
 * Parses each incoming value as a JSON string through Gson with the String class. It forwards the
 * result downstream, or the fallback when parsing gives null.
 */
package com.norlavex.spro.report

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class GsonStringCollector(
    private val collector: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // For example, the JSON text "ok" with its quotes decodes to ok. A value that is neither a
        // String nor null fails the cast.
        val result: String? = Gson().fromJson(value as String?, String::class.java)
        collector.emit(result ?: fallback)
    }
}
