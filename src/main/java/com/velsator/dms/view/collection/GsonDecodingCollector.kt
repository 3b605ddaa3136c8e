/*
 * Sits between a Flow of JSON strings and a downstream collector, decoding each string with Gson
 * against the given Type.
 */
package com.velsator.dms.view.collection

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

private class GsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    val fallback: T,
    private val type: Type
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Anything that does not decode to a String is replaced by the fallback
        val decoded = Gson().fromJson<Any?>(value, type) as? String ?: fallback
        @Suppress("UNCHECKED_CAST")
        collector.emit(decoded as T)
    }
}
