/*
 * Presents a flow of nullable Ints as a flow of strings. Every collect call starts a fresh
 * upstream collection that passes each value through an IntAsStringCollector with the given
 * default.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntAsStringFlow(
    private val upstream: Flow<Int?>,
    private val default: String
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            IntAsStringCollector(
                collector, this.default
            )
        )
    }
}
