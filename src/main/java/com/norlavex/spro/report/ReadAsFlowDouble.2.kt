/*
 * Adapts a flow of nullable strings into a flow of strings by collecting the source through the
 * Double-parsing collector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowDouble(private val source: Flow<String?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsFlowDoubleCollector(collector, defaultValue))
    }
}
