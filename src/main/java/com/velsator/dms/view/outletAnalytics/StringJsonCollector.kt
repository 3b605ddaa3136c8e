/*
 * Parses each upstream string as a JSON String value with Gson, then emits the result, or
 * defaultValue when the input or the parse result is null.
 */
package com.velsator.dms.view.outletAnalytics

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class StringJsonCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((Gson().fromJson((value as String?), String::class.java) as? String) ?: defaultValue)
    }
}
