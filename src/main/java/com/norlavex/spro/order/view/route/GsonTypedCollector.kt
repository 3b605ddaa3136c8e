/*
 * Parses each upstream value as JSON text with Gson into an untyped result, and passes that result
 * on only when it is a String.
 */
package com.norlavex.spro.order.view.route

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GsonTypedCollector<T>(private val unsafeFlow: FlowCollector<Any?>, private val defaultValue : Any?) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val json = value as String?
        val type = GsonTypeToken().type
        val parsed = Gson().fromJson<Any?>(json, type)
        // For example, the JSON text "abc" with its quotes gives the String abc; an object such as
        // {"a":1} gives a map and null input gives null, and both of those emit defaultValue.
        val value = parsed as? String ?: defaultValue
        return unsafeFlow.emit(value)
    }
}
