/*
 * Receives nullable longs from an upstream flow and sends exactly one string downstream for each
 * value it gets.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowLongCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Long?> {

    /**
     * Null input also yields one emit, carrying the default.
     */
    override suspend fun emit(value: Long?) {
        // Values that are not strings fall back to the default
        downstream.emit(value as? String ?: defaultValue)
    }
}
