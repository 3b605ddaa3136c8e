/*
 * Adapts a String collector to take nullable Long values, emitting one String downstream per
 * upstream value; null also yields defaultValue.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class LongDefaultCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // A null value yields the default; any other value is emitted as its text
        collector.emit(value?.toString() ?: defaultValue)
    }
}
