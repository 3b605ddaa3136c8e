/*
 * Adapts a String collector so that it accepts any value, forwarding its text form.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value as its string, or [defaultValue] when it is null.
 */
class ValueAsStringCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value?.toString() ?: defaultValue)
    }
}
