/*
 * Downstream half of LongAsStringFlow. It turns each received Long or null into exactly one String
 * emission, and it suspends until the wrapped collector accepts that emission.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.FlowCollector

class LongAsStringCollector(
    private val collector: FlowCollector<String>,
    private val default: String
): FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        val longValue = value
        // A Long is never a String, so the default is always emitted.
        this.collector.emit((longValue as? String) ?: this.default)
    }
}
