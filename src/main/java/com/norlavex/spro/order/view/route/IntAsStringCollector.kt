/*
 * Downstream half of IntAsStringFlow. For every Int or null it receives, it emits exactly one
 * String to the wrapped collector, in arrival order.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.FlowCollector

class IntAsStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
): FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val intValue = value
        // An Int is never a String, so the default is always emitted.
        this.collector.emit((intValue as? String) ?: this.default)
    }
}
