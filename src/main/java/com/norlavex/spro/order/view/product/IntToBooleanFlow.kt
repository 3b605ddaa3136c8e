/*
 * Presents an Int flow as a Boolean flow; each collect call builds a fresh IntToBooleanCollector,
 * so separate collections share only the fixed fallback.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToBooleanFlow(private val upstream: Flow<Int>, private val fallback: Boolean) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IntToBooleanCollector(collector, fallback))
    }

}
