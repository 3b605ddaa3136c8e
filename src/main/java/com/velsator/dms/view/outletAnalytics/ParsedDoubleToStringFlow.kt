/*
 * Wraps an upstream flow so that the caller's collector receives strings produced by
 * ParsedDoubleToStringCollector, one per upstream value.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads each upstream value as a String and parses it to a Double.
 * Only a String would be emitted as it is, so every value
 * results in [defaultValue].
 */
class ParsedDoubleToStringFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Every collect call restarts the upstream with a new collector instance.
        upstream.collect(ParsedDoubleToStringCollector(collector, defaultValue))
    }
}
