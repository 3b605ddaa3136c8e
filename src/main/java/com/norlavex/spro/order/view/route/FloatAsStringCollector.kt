/*
 * Downstream half of FloatAsStringFlow. It emits one String per received Float or null, in order,
 * and it suspends until the wrapped collector has taken each emission.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.FlowCollector

class FloatAsStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
): FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        val floatValue = value
        this.collector.emit(floatValue?.toString() ?: this.default)
    }
}
