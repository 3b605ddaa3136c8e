/*
 * Exposes a nullable Int flow as strings: each collect re-collects upstream through
 * ReadAsFlowIntCollector, which decides the string sent downstream.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowInt(
    private val upstream: Flow<Int?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowIntCollector(collector, defaultValue))
    }
}
