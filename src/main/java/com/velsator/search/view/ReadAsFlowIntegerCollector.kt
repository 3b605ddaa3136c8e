/*
 * Adapts a String collector to accept nullable Int values, emitting exactly one string per value,
 * with null yielding defaultValue.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowIntegerCollector(private val collector: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Int?> {

    // Only String values are passed on; anything else falls back to the default
    override suspend fun emit(value: Int?) {
        collector.emit((value as? String) ?: defaultValue)
    }
}
