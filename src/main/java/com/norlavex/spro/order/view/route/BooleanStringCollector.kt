/*
 * Converts each upstream value and passes the result to the wrapped collector; a null input also
 * ends up as defaultValue.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.FlowCollector

class BooleanStringCollector<T>(private val unsafeFlow: FlowCollector<Any?>, private val defaultValue : Any?) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val value = (value as Boolean?)?.toString() ?: defaultValue
        return unsafeFlow.emit(value)
    }
}
