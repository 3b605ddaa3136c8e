/*
 * Casts each upstream value to Boolean? and emits it, or default when it is null; any non-Boolean
 * value throws ClassCastException.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

internal class ResultListenerCastCollector<T>(private val collector : FlowCollector<Boolean>, val default : Boolean) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val data = (value as Boolean?);
        collector.emit(data ?: default)
    }
}
