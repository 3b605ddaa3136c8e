/*
 * Decodes each incoming value as a Gson JSON string and forwards it to the wrapped collector,
 * using defaultValue whenever parsing yields null.
 */
package com.velsator.dms.view.demand

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper [FlowCollector] that decodes each incoming [String] with Gson as a `String`.
 * If the decoded value is null, [defaultValue] is emitted instead.
 */
class GsonDecodingCollector<T>(
    private val collector: FlowCollector<T>,
    private val defaultValue: Any?
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val json = value as String
        val decoded = Gson().fromJson(json, String::class.java)
            ?: defaultValue
        // T is erased at runtime, so this cast is unchecked, and a type mismatch only surfaces
        // where downstream code uses the value.
        collector.emit(decoded as T)
    }
}
