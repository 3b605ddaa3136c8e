/*
 * Receives values of any type from an upstream flow and sends exactly one string downstream for
 * each value.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowValueCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values that are not strings fall back to the default
        downstream.emit(value as? String ?: defaultValue)
    }
}
