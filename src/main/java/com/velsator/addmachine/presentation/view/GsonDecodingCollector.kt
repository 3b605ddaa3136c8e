/*
 * Sits between an untyped upstream flow and a String collector, decoding every value before
 * passing it downstream.
 */
package com.velsator.addmachine.presentation.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

// Decodes each stored JSON string and passes on the fallback when the result is null.
internal class GsonDecodingCollector(
    private val collector: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Upstream must emit String or null, since any other type fails this cast; a null input
        // decodes to null.
        val decoded = Gson().fromJson(value as String?, String::class.java)
        collector.emit(decoded ?: fallback)
    }
}
