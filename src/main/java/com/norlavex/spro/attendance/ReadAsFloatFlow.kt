/*
 * Exposes a nullable-Float flow as a Flow<String> by routing collection through
 * ReadAsFloatCollector.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFloatFlow(
    private val upstream: Flow<Float?>,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Upstream exceptions and cancellation pass straight through to the caller of collect.
        upstream.collect( ReadAsFloatCollector( collector, defaultValue ) )
    }
}
