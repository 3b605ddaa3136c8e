/*
 * Feeds nullable text through a ParsedDoubleAsStringCollector so that collectors see strings. A
 * fresh collector holding the default is built for every collect call.
 */
package com.norlavex.spro.order.view.route

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParsedDoubleAsStringFlow(
    private val upstream: Flow<String?>,
    private val default: String
): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ParsedDoubleAsStringCollector(collector, this.default)
        )
    }
}
