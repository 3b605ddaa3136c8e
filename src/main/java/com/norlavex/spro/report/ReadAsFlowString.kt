/*
 * Adapts a nullable string flow to a non-null one: each collect re-collects upstream through
 * ReadAsFlowStringCollector, which substitutes defaultValue for nulls.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowString(
    private val upstream: Flow<String?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowStringCollector(collector, defaultValue))
    }
}
