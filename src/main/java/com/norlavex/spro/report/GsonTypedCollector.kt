/*
 * Adapts a string collector to untyped values by parsing each one as JSON into a String through a
 * TypeToken. It emits the fallback when parsing yields null or a non-String.
 */
package com.norlavex.spro.report

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

internal class GsonTypedCollector(
    private val collector: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val type = object : TypeToken<String>() {}.type
        // The value must be a String or null, or this cast throws. Malformed JSON makes Gson throw
        // out of emit, which ends the collection.
        val result: Any? = Gson().fromJson(value as String?, type)
        collector.emit((result as? String) ?: fallback)
    }
}
