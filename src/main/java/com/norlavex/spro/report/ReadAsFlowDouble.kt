/*
 * Exposes a nullable string flow as strings: each collect re-collects upstream through
 * ReadAsFlowDoubleCollector, which parses and converts every value.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowDouble(
    private val upstream: Flow<String?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowDoubleCollector(collector, defaultValue))
    }
}
