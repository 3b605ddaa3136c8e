/*
 * Forwards exactly one String downstream for every nullable Float received, null included, and
 * uses the default when the value is null.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class FloatValueCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        collector.emit(value?.toString() ?: defaultValue)
    }
}
