/*
 * Receives each nullable Float from the source and emits exactly one string downstream, using
 * defaultValue whenever the value does not cast to String, null included.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowFloatCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        // A Float is never a String, so the default is always emitted.
        downstream.emit(value.let { it as? String } ?: defaultValue)
    }
}
