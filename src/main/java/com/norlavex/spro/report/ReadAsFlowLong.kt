/*
 * Exposes a nullable Long flow as strings: each collect re-collects upstream through
 * ReadAsFlowLongCollector, which decides the string sent downstream.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowLong(
    private val upstream: Flow<Long?>,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReadAsFlowLongCollector(collector, defaultValue))
    }
}
