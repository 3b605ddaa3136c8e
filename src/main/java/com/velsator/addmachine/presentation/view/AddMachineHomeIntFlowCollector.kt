/*
 * Adapts a String collector so that it accepts any value, casting each value to Int? before a safe
 * String cast and emitting defaultValue whenever that cast yields null.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads each value as an Int and forwards it as a String, or [defaultValue] when that is not possible.
 */
class AddMachineHomeIntFlowCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(((value as Int?) as? String) ?: defaultValue)
    }
}
