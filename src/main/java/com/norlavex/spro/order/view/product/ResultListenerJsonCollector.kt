/*
 * Parses each upstream value, which must be a String or null, as JSON into Boolean? through
 * ResultListenerJsonTypeToken and emits it; for example "true" emits true, while a null string
 * makes Gson return null, so default is emitted.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerJsonCollector<T>(private val collector : FlowCollector<Boolean>, val default : Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = Gson().fromJson<Any?>(
            /* json = */ (value as String?),
            /* type = */ ResultListenerJsonTypeToken().type
        ) as? Boolean?;
        collector.emit(data ?: default)
    }
}
