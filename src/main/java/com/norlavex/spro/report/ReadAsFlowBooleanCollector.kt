/*
 * Receives each nullable Boolean from the source and emits exactly one string downstream, using
 * defaultValue whenever the value does not cast to String, null included.
 */
package com.norlavex.spro.report

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowBooleanCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A Boolean is never a String, so the default is always emitted.
        downstream.emit(value.let { it as? String } ?: defaultValue)
    }
}
