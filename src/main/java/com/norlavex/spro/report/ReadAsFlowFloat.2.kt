package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a flow of nullable Float values into a flow of strings by collecting the source through
 * its own collector.
 */
class ReadAsFlowFloat(private val source: Flow<Float?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsFlowFloatCollector(collector, defaultValue))
    }
}
