/*
 * Tries to parse each nullable string from upstream as a double, then sends one string downstream
 * per value.
 */
package com.velsator.merchandise.presentation.view.fragments

import kotlinx.coroutines.flow.FlowCollector

public class ReadAsFlowStringCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
) : FlowCollector<String?> {

    /**
     * A null value, or text that does not parse such as "abc", gives null from the parse step.
     */
    override suspend fun emit(value: String?) {
        // The parsed number is never a String, so the default is emitted
        downstream.emit(value?.toDoubleOrNull() as? String ?: defaultValue)
    }
}
