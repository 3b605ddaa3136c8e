/*
 * Wraps a Flow of nullable strings so that each collection routes its items through a
 * StringToDoubleCollector, giving a Flow of strings with a defaultValue fallback.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleFlow(private val source: Flow<String?>,
                         private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StringToDoubleCollector(collector, defaultValue))
    }
}
