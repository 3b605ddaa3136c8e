/*
 * Converts an upstream Boolean flow into a String flow, emitting exactly one value per upstream
 * element and using defaultValue as the fallback.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFragmentBooleanAsStringFlow(private val upstream: Flow<Boolean>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { booleanValue ->
            // Only a value that already is a String is passed on; anything else falls back to the default
            val stringValue = (booleanValue as Any? as? String) ?: defaultValue
            // The emit runs inside the upstream collect, so downstream values keep the upstream
            // order and count.
            collector.emit(stringValue)
        }
    }
}
