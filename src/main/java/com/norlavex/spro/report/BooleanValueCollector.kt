/*
 * Emits one String downstream for each upstream value, keeping the source's count and order.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class BooleanValueCollector(
    private val collector: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException here.
        val stored = value as Boolean?
        collector.emit(stored?.toString() ?: default)
    }
}
