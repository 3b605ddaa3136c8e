/*
 * Parses each upstream JSON string with Gson into an untyped value, then emits that value if it is
 * a Boolean and defaultValue otherwise.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

class JsonStringAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val jsonStr = value as String?
        val token: Type = JsonStringTypeToken().type
        // Null input parses to null, so it falls back to defaultValue. The string "true" parses to
        // Boolean true, "1" becomes the Double 1.0 and so gives defaultValue, and malformed JSON
        // throws JsonSyntaxException.
        val any: Any? = Gson().fromJson<Any>(jsonStr, token)
        collector.emit(any as? Boolean ?: defaultValue)
    }
}
