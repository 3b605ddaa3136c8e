/*
 * Presents a nullable Int flow as a String flow, and each collect call wraps the downstream
 * collector in a new IntegerValueCollector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntegerValueFlow(private val upstream: Flow<Int?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IntegerValueCollector(collector, defaultValue))
    }
}
