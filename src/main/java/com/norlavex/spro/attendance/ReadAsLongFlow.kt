/*
 * Exposes a nullable-Long flow as a Flow<String> by routing collection through
 * ReadAsLongCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsLongFlow(
    private val upstream: Flow<Long?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream exceptions and cancellation pass straight through to the caller of collect.
        upstream.collect( ReadAsLongCollector( collector, defaultValue ) )
    }
}
