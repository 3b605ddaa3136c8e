/*
 * Downstream half of ParsedDoubleAsStringFlow. It first parses each incoming text as a Double and
 * then emits one String per value to the wrapped collector.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.FlowCollector

class ParsedDoubleAsStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val doubleValue = value?.toDoubleOrNull()
        // A Double is never a String, so the default is always emitted.
        this.collector.emit((doubleValue as? String) ?: this.default)
    }
}
