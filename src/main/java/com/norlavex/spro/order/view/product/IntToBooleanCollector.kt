/*
 * Turns each upstream Int into exactly one downstream Boolean, suspending until downstream accepts
 * it; the Int? parameter lets it collect nullable upstreams as well.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class IntToBooleanCollector(private val collector: FlowCollector<Boolean>, private val fallback: Boolean) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Values that are not Boolean (including null) are replaced by the fallback.
        collector.emit(value as? Boolean ?: fallback)
    }

}
