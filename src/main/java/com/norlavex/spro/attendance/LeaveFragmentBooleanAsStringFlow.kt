/*
 * Converts an upstream Boolean flow into a String flow, emitting exactly one value per upstream
 * element: its text, with defaultValue as the fallback for null.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeaveFragmentBooleanAsStringFlow(private val upstream: Flow<Boolean>, private val defaultValue: String) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { booleanValue ->
            val stringValue = (booleanValue as Any?)?.toString() ?: defaultValue
            // The emit runs inside the upstream collect, so downstream values keep the upstream
            // order and count.
            collector.emit(stringValue)
        }
    }
}
