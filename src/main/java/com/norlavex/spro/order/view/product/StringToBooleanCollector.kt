/*
 * Sits between an upstream String flow and a downstream Boolean collector, emitting exactly one
 * Boolean per string and suspending until downstream accepts it. Being typed for String? lets it
 * collect nullable upstreams too.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class StringToBooleanCollector(private val collector: FlowCollector<Boolean>, private val fallback: Boolean) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Values that are not Boolean (including null) are replaced by the fallback.
        collector.emit(value as? Boolean ?: fallback)
    }

}
