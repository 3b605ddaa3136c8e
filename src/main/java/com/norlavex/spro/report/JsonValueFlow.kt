/*
 * Exposes a stored-value flow as Strings; collecting it collects the source and routes each value
 * through JsonValueCollector, which parses it and applies the default.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class to transform JSON String to String values
 */
class JsonValueFlow(
    private val source: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(JsonValueCollector(collector, default))
    }
}
