/*
 * Exposes a nullable Float flow as a String flow. Each collect call collects upstream anew through
 * a FloatOrDefaultCollector holding defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatOrDefaultFlow(
    private val upstream: Flow<Float?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FloatOrDefaultCollector(collector, defaultValue))
    }
}
