/*
 * Parses each upstream JSON element into a String with Gson using String::class.java, emitting
 * defaultValue whenever parsing yields null.
 */
package com.norlavex.spro.attendance

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFragmentGsonStringFlow(private val upstream: Flow<String?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { jsonString ->
            val deserializedValue: String? = Gson().fromJson(jsonString, String::class.java)
            collector.emit(deserializedValue ?: defaultValue)
        }
    }
}
