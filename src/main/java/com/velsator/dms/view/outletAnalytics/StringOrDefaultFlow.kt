/*
 * Turns an untyped upstream flow into a flow of strings by handing every value to an
 * StringOrDefaultCollector that wraps the caller's collector.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads each upstream value as a String.
 * A non-null value is emitted as it is.
 * Otherwise, emits [defaultValue].
 */
class StringOrDefaultFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a separate upstream collection with its own collector, so
        // nothing is shared between collectors.
        upstream.collect(StringOrDefaultCollector(collector, defaultValue))
    }
}
