/*
 * Turns each upstream Long, null included, into exactly one downstream Boolean, suspending until
 * the downstream collector accepts it, so ordering and backpressure follow downstream.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanCollector(private val collector: FlowCollector<Boolean>, private val fallback: Boolean) :
    FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Values that are not Boolean (including null) are replaced by the fallback.
        collector.emit(value as? Boolean ?: fallback)
    }

}
