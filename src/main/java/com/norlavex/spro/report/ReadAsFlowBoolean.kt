/*
 * Adapts a flow of nullable Boolean values into a flow of strings by collecting the source through
 * its own collector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowBoolean(private val source: Flow<Boolean?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ReadAsFlowBooleanCollector(collector, defaultValue))
    }
}
