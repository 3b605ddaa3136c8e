/*
 * Bridges an upstream flow to a typed collector by parsing each JSON text with Gson as a String
 * and forwarding it, or the fallback when none results.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

// Decodes each JSON string upstream value and emits it, or the fallback when it is not a string.
internal class JsonTypedCollector<T>(
    private val collector: FlowCollector<T>,
    private val fallback: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on null or non-string upstream values, so the fallback never covers
        // those.
        val jsonString = value as String
        val token = object : TypeToken<String>() {}
        // The as? String check turns a JSON null or a non-string decode result into null.
        val outletId: String? = Gson().fromJson<Any?>(jsonString, token.type) as? String
        @Suppress("UNCHECKED_CAST")
        collector.emit((outletId ?: fallback) as T)
    }
}
