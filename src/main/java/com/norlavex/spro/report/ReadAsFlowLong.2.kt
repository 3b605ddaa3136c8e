/*
 * Adapts a flow of nullable Long values into a flow of strings by collecting the source through
 * its own collector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowLong(private val source: Flow<Long?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsFlowLongCollector(collector, defaultValue))
    }
}
