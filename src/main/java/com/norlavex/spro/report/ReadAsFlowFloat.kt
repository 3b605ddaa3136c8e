/*
 * Exposes a nullable Float flow as strings: each collect re-collects upstream through
 * ReadAsFlowFloatCollector, which decides the string sent downstream.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowFloat(
    private val upstream: Flow<Float?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowFloatCollector(collector, defaultValue))
    }
}
