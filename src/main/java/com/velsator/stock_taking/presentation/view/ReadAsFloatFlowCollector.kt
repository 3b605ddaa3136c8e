/*
 * Receives each nullable Float from upstream and emits exactly one String to downstream, using
 * defaultValue whenever the value is null.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFloatFlowCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) = downstream.emit(value?.toString() ?: defaultValue)
}
