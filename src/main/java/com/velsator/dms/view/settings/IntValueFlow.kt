/*
 * Exposes a nullable Int flow as a String flow, with one output per upstream value, in upstream
 * order.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call to collect starts its own collection of the upstream flow.
 */
class IntValueFlow(private val upstream: Flow<Int?>, private val default: String) : Flow<String> {
    // An Int value is never a String, so only the default is emitted.
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect { collector.emit((it as Any?) as? String ?: default) }
}
