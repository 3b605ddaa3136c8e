/*
 * Exposes an untyped flow as a string flow by collecting the source through a JsonStringCollector
 * with the given default.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JsonStringFlow(
    private val source: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(JsonStringCollector(collector, default))
    }
}
