/*
 * Decodes each nullable upstream string as a JSON string with Gson and forwards exactly one value
 * downstream per input.
 */
package com.velsator.merchandise.presentation.view.fragments

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.FlowCollector

class JsonDecodingCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val gson = Gson()
        val type = object : TypeToken<String>() {}.type
        // Anything that does not decode to a String falls back to the default
        val decoded = gson.fromJson<Any?>(value, type) as? String ?: defaultValue
        collector.emit(decoded)
    }
}
