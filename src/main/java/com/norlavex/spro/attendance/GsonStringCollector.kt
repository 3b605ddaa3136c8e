/*
 * Parses each incoming value as JSON text into a String with Gson and forwards it, using the
 * default when the input is null.
 */
package com.norlavex.spro.attendance

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class GsonStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val fVal = value as String?
        val json = Gson().fromJson(fVal, String::class.java)
        collector.emit(json ?: default)
    }
}
