/*
 * Parses each upstream string as JSON into Any? with Gson, emitting the result when it is a
 * String, else defaultValue.
 */
package com.velsator.dms.view.demand

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class DealerDemandJsonAsStringCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A quoted JSON string yields its text; numbers, objects or null input fall back;
        // malformed JSON throws, ending collection.
        downstream.emit((Gson().fromJson<Any?>(value as String?, DealerDemandJsonAsStringType().type) as? String) ?: defaultValue)
    }
}
