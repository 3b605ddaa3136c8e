/*
 * Wraps a stored-value flow so each emission reaches the downstream collector as a String, through
 * BooleanValueCollector using the given default.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class that reads stored Boolean values as String, falling back to the default
 */
class BooleanValueFlow(
    private val source: Flow<Any?>,
    private val default: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BooleanValueCollector(collector, default))
    }
}
