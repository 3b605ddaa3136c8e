/*
 * Turns each raw upstream value into a string by parsing it with Gson as a JSON string, then
 * forwards that string or the supplied default downstream.
 */
package com.velsator.stock_taking.presentation.view

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

class ReadAsDecodedJsonFlowCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a String throws a ClassCastException here instead of
        // falling back to the default.
        val json = value as String?
        val result = Gson().fromJson<Any>(json, object : TypeToken<String>() {}.type) as? String
        // A null input or a non-String parse result yields the default, so downstream never sees
        // null.
        collector.emit(result ?: defaultValue)
    }
}
