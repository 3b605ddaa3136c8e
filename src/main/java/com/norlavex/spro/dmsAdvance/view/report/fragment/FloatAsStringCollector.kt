/*
 * Forwards each received item to the wrapped downstream collector as its text, emitting defaultValue
 * whenever the item is null.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import kotlinx.coroutines.flow.FlowCollector

class FloatAsStringCollector(private val collector: FlowCollector<String>,
                             private val defaultValue: String) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) = collector.emit(value?.toString() ?: defaultValue)
}
