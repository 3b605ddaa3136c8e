/*
 * Receives each nullable Int from upstream and emits exactly one String to downstream, using
 * defaultValue whenever the safe cast yields null.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsIntFlowCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Int?> {
    // Only String values pass through; anything else falls back to the default.
    override suspend fun emit(value: Int?) = downstream.emit(value as? String ?: defaultValue)
}
