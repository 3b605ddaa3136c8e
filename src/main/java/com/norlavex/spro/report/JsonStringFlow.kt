/*
 * Presents a stored-value flow as Strings by sending every emission through JsonStringCollector
 * with the given default.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonStringFlow(
    private val source: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(JsonStringCollector(collector, default))
    }
}
