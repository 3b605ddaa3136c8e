/*
 * Receives nullable booleans from an upstream flow and sends exactly one string downstream for
 * each value it gets.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowBooleanCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Boolean?> {

    /**
     * Null input also yields one emit, carrying the default.
     */
    override suspend fun emit(value: Boolean?) {
        downstream.emit(value?.toString() ?: defaultValue)
    }
}
