/*
 * Presents a flow of nullable Floats as a flow of strings. Each collect call runs the upstream
 * again, passing every value through a FloatAsStringCollector.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatAsStringFlow(
    private val upstream: Flow<Float?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            FloatAsStringCollector(collector, this.default)
        )
    }
}
