/*
 * Presents a nullable Long flow as a String flow, and each collect call wraps the downstream
 * collector in a new LongValueCollector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongValueFlow(private val upstream: Flow<Long?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LongValueCollector(collector, defaultValue))
    }
}
