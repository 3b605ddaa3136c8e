/*
 * Turns each upstream Float into exactly one downstream Boolean, suspending until downstream
 * accepts it; the Float? parameter lets it collect nullable upstreams too.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class FloatToBooleanCollector(private val collector: FlowCollector<Boolean>, private val fallback: Boolean) :
    FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        // Values that are not Boolean (including null) are replaced by the fallback.
        collector.emit(value as? Boolean ?: fallback)
    }

}
