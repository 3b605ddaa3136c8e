/*
 * Wraps a flow of nullable strings as a flow of non-null strings. Each collect call starts its own
 * upstream collection through an AsStringCollector carrying the default.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AsStringFlow(
    private val upstream: Flow<String?>,
    private val default: String
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            AsStringCollector(collector, this.default)
        )
    }
}
