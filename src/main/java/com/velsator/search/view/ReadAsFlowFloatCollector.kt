/*
 * Adapts a String collector to accept nullable Float values, emitting exactly one string per
 * value, with null yielding defaultValue.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowFloatCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Float?> {

    override suspend fun emit(value: Float?) {
        collector.emit(value?.toString() ?: defaultValue)
    }
}
