/*
 * Receives each nullable Boolean from upstream and emits exactly one String to downstream, using
 * defaultValue whenever the value is null.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanFlowCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) = downstream.emit(value?.toString() ?: defaultValue)
}
