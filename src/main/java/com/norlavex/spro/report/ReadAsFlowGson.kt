/*
 * Adapts a flow of nullable JSON strings into a flow of strings by collecting the source through
 * the Gson-decoding collector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowGson(private val source: Flow<String?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsFlowGsonCollector(collector, defaultValue))
    }
}
