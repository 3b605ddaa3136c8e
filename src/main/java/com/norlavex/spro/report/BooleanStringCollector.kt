/*
 * Adapts a string collector to accept untyped values: it casts each value to a nullable Boolean
 * and emits its text downstream, or the fallback string for null.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanStringCollector(
    private val collector: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // If a non-null value is not a Boolean, this cast throws ClassCastException, so the source
        // must carry only Booleans or nulls.
        val flag = value as Boolean?
        collector.emit(flag?.toString() ?: fallback)
    }
}
