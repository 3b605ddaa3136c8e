/*
 * Presents an untyped flow as a Flow<String>; nothing runs until collect is called, which then
 * collects the source through AddMachineHomeStringFlowCollector.
 */
package com.velsator.addmachine.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the values of [source] to Strings, falling back to [defaultValue].
 */
class AddMachineHomeStringFlow(
    private val source: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each call to collect starts a fresh collection of the source.
        source.collect(AddMachineHomeStringFlowCollector(collector, defaultValue))
    }
}
