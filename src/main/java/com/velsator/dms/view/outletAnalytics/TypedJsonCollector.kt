/*
 * Parses each upstream string as JSON into the String type from TypedJsonToken, then emits the
 * result, or defaultValue when the input or the result is null.
 */
package com.velsator.dms.view.outletAnalytics

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class TypedJsonCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((Gson().fromJson<Any?>((value as String?), TypedJsonToken().type) as? String) ?: defaultValue)
    }
}
