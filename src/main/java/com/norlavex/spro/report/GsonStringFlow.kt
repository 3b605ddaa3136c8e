/*
 * Turns an untyped source into a string flow. Every item of each collection goes through a new
 * GsonStringCollector that applies the given fallback.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GsonStringFlow(
    private val source: Flow<Any?>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(GsonStringCollector(collector, fallback))
    }
}
