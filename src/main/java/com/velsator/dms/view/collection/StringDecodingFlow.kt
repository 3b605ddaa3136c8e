/*
 * A cold Flow that, on every collect, runs the upstream string flow through a
 * StringDecodingCollector.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class StringDecodingFlow<T>(
    private val upstream: Flow<String>,
    private val fallback: T
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(StringDecodingCollector(collector, fallback))
    }
}
