/*
 * Forwards each upstream value downstream after decoding it with Gson as a JSON string into a
 * String. The default replaces any missing result.
 */
package com.velsator.stock_taking.presentation.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ReadAsJsonStringFlowCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any non-null value that is not a String makes this cast throw.
        val json = value as String?
        val result: String? = Gson().fromJson(json, String::class.java)
        // When the input is null, the parse gives null and the default is emitted.
        collector.emit(result ?: defaultValue)
    }
}
