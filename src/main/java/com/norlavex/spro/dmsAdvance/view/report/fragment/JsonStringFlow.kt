/*
 * Adapts a Flow of JSON texts into a Flow of strings by collecting source through a
 * JsonStringCollector, with defaultValue as the fallback.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonStringFlow(private val source: Flow<String?>,
                     private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(JsonStringCollector(collector, defaultValue))
    }
}
