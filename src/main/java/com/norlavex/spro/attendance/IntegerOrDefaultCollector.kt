/*
 * Adapts a downstream String collector to accept nullable Int values, applying the cast-or-default
 * rule below to each value received.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class IntegerOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // A non-null value is passed on as its text; null falls back to the default
        collector.emit(value?.toString() ?: defaultValue)
    }
}
