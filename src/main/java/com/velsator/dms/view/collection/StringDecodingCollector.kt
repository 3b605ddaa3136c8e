/*
 * Decodes each incoming JSON string to a String with Gson and passes it to the wrapped collector.
 */
package com.velsator.dms.view.collection

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

private class StringDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val fallback: T
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A JSON null makes fromJson return null, so the fallback is emitted in its place.
        val decoded = Gson().fromJson(value, String::class.java) ?: fallback
        @Suppress("UNCHECKED_CAST")
        collector.emit(decoded as T)
    }
}
