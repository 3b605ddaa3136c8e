/*
 * Wraps an untyped source as a string flow. Each collection runs the source once and passes every
 * item through a new BooleanStringCollector with the fallback.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStringFlow(
    private val source: Flow<Any?>,
    private val fallback: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(BooleanStringCollector(collector, fallback))
    }
}
