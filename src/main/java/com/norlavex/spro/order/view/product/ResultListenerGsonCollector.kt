/*
 * Parses each upstream value, which must be a String or null, with Gson into a boxed Boolean and
 * emits it, or default when the result is null.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerGsonCollector<T>(private val collector : FlowCollector<Boolean>, val default : Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // javaObjectType asks Gson for java.lang.Boolean rather than the primitive, so the result
        // can be null and the elvis fallback applies.
        val data = Gson().fromJson(
            /* json = */ (value as String?),
            /* classOfT = */ Boolean::class.javaObjectType
        );
        collector.emit(data ?: default)
    }
}
