/*
 * Adapts a String collector so that it accepts any value, passing Strings through and replacing
 * everything else.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value as a String, or [defaultValue] when it is null or not a String.
 */
class AddMachineHomeStringFlowCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // For example, "en" is forwarded as it is, while 5 or null becomes defaultValue.
        collector.emit((value as? String) ?: defaultValue)
    }
}
