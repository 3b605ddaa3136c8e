/*
 * Adapts a downstream String collector to accept nullable Long values, applying the
 * cast-or-default rule below to each value received.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class LongOrDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Only a String value is passed on; anything else falls back to the default
        collector.emit(value as? String ?: defaultValue)
    }
}
