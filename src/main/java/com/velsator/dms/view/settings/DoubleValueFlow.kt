/*
 * Reads a nullable String flow, parses each value as a Double, and emits one String per upstream
 * value.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleValueFlow(private val upstream: Flow<String?>, private val default: String) : Flow<String> {
    // The parsed Double is never a String, so only the default is emitted.
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect { collector.emit((it?.toDoubleOrNull() as Any?) as? String ?: default) }
}
