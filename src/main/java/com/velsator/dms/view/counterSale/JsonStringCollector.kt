/*
 * Wraps a downstream collector so each upstream value, which must be a String, is decoded by Gson
 * as a String and emitted. A JSON null decodes to null, so the fallback is emitted instead.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

// Decodes each JSON string upstream value and emits it, or the fallback when it decodes to null.
internal class JsonStringCollector<T>(
    private val collector: FlowCollector<T>,
    private val fallback: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val jsonString = value as String
        val outletId: String? = Gson().fromJson(jsonString, String::class.java)
        @Suppress("UNCHECKED_CAST")
        collector.emit((outletId ?: fallback) as T)
    }
}
