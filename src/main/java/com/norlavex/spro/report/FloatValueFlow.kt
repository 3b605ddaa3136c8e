/*
 * Presents a nullable Float flow as a String flow, and each collect call wraps the downstream
 * collector in a new FloatValueCollector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatValueFlow(private val upstream: Flow<Float?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FloatValueCollector(collector, defaultValue))
    }
}
