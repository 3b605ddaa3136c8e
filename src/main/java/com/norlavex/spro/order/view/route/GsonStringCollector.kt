/*
 * Decodes each upstream value with Gson as a JSON string and passes it on, using defaultValue
 * whenever decoding gives null, such as for null input.
 */
package com.norlavex.spro.order.view.route

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GsonStringCollector<T>(private val unsafeFlow: FlowCollector<Any?>, private val defaultValue : Any?) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val value = Gson().fromJson(value as String?, String::class.java) ?: defaultValue
        return unsafeFlow.emit(value)
    }
}
