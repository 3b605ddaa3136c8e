/*
 * Receives nullable ints from an upstream flow and sends exactly one string downstream for each
 * value.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowIntCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Int?> {

    /**
     * A null value also reaches the single downstream emit, in the form of the default.
     */
    override suspend fun emit(value: Int?) {
        // Values that are not strings fall back to the default
        downstream.emit(value as? String ?: defaultValue)
    }
}
