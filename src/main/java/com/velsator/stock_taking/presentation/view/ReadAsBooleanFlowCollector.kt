/*
 * Receives each nullable Boolean from upstream and emits exactly one String to downstream, using
 * defaultValue whenever the safe cast yields null, including null input.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanFlowCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Boolean?> {
    // Only String values pass through; anything else falls back to the default.
    override suspend fun emit(value: Boolean?) = downstream.emit(value as? String ?: defaultValue)
}
