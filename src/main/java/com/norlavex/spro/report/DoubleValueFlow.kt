/*
 * Presents a nullable-string flow as a String flow, collecting upstream once per collect call
 * through a new DoubleValueCollector.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleValueFlow(private val upstream: Flow<String?>, private val defaultValue: String) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DoubleValueCollector(collector, defaultValue))
    }
}
