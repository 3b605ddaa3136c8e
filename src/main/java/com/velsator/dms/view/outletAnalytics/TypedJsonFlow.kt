/*
 * Wraps a source flow so that each collection sends its values through TypedJsonCollector, which
 * emits strings to the caller's collector.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TypedJsonFlow(
    private val source: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(TypedJsonCollector(collector, defaultValue))
    }
}
