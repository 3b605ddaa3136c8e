/*
 * Wraps a Flow of raw JSON texts; each collect call decodes the items through a new
 * JsonTypedCollector, producing a Flow of strings.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonTypedFlow(private val source: Flow<String?>,
                    private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(JsonTypedCollector(collector, defaultValue))
    }
}
