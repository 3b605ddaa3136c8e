/*
 * Adapts a downstream String collector to accept nullable Long values, applying the
 * convert-or-default rule below to each value received.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class LongOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // A non-null value is passed on as its text; null falls back to the default
        collector.emit(value?.toString() ?: defaultValue)
    }
}
