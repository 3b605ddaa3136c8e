/*
 * Presents a Float flow as a Boolean flow; each collect call wraps the downstream collector in a
 * new FloatToBooleanCollector, keeping collections independent.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatToBooleanFlow(private val upstream: Flow<Float>, private val fallback: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FloatToBooleanCollector(collector, fallback))
    }

}
