/*
 * Receives each nullable Float from upstream and emits exactly one String to downstream, using
 * defaultValue whenever the safe cast yields null.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFloatFlowCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Float?> {
    // Only String values pass through; anything else falls back to the default.
    override suspend fun emit(value: Float?) = downstream.emit(value as? String ?: defaultValue)
}
