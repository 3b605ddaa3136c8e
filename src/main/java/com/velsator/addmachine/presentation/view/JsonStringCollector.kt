/*
 * JsonStringFlow places this adapter between its upstream and the caller's collector, which
 * decodes each value with a new Gson instance.
 */
package com.velsator.addmachine.presentation.view

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

// Deserializes the JSON value with Gson and emits it if it is a String, otherwise the default.
class JsonStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-String value makes the cast throw, and malformed JSON makes Gson throw; null input
        // decodes to null and so yields the default.
        downstream.emit(Gson().fromJson<String>(value as String?, StringTypeToken().type) as? String ?: defaultValue)
    }
}
