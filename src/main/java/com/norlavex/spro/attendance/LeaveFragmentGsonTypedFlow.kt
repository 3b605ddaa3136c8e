/*
 * Turns a flow of JSON text into a String flow by parsing each element with Gson against a String
 * type token, with defaultValue as the fallback.
 */
package com.norlavex.spro.attendance

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFragmentGsonTypedFlow(private val upstream: Flow<String?>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { jsonString ->
            val deserializedValue =
                Gson().fromJson<Any?>(jsonString, object : TypeToken<String?>() {}.getType()) as? String

            // A null result from null input, JSON null or a non-String cast becomes defaultValue,
            // so collectors never receive null.
            collector.emit(deserializedValue ?: defaultValue)
        }
    }
}
