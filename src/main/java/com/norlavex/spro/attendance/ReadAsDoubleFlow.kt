/*
 * Exposes a nullable-String flow as a Flow<String> by routing collection through
 * ReadAsDoubleCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsDoubleFlow(
    private val upstream: Flow<String?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call creates its own collector wrapper, so separate collections share no
        // state.
        upstream.collect( ReadAsDoubleCollector( collector, defaultValue ) )
    }
}
