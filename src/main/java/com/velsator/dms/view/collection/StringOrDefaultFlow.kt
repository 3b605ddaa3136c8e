/*
 * Exposes an untyped upstream as a String flow, wrapping each downstream collector in a converting
 * collector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultFlow(
    private val upstream: Flow<Any?>,
    private val fallback: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringOrDefaultCollector(collector, fallback))
    }
}
