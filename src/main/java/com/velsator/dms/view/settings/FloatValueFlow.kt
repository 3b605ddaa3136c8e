/*
 * Exposes a nullable Float flow as a String flow, with one output per upstream value, in upstream
 * order.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call to collect starts its own collection of the upstream flow.
 */
class FloatValueFlow(private val upstream: Flow<Float?>, private val default: String) : Flow<String> {
    // A Float value is emitted as its text, null as the default.
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect { collector.emit(it?.toString() ?: default) }
}
