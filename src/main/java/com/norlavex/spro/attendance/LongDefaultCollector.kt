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
        // A Long never passes the String cast, so the default is emitted
        collector.emit((value as? String) ?: defaultValue)
    }
}
