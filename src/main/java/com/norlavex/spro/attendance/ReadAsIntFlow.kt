/*
 * Exposes a nullable-Int flow as a Flow<String> by routing collection through ReadAsIntCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsIntFlow(
    private val upstream: Flow<Int?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream exceptions and cancellation pass straight through to the caller of collect.
        upstream.collect( ReadAsIntCollector( collector, defaultValue ) )
    }
}
