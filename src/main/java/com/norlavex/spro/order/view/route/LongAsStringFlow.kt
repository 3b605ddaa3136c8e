/*
 * Presents a flow of nullable Longs as a flow of strings. Each collect call runs the upstream
 * again, passing every value through a LongAsStringCollector.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongAsStringFlow(
    private val upstream: Flow<Long?>,
    private val default: String
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            LongAsStringCollector(collector, this.default)
        )
    }
}
