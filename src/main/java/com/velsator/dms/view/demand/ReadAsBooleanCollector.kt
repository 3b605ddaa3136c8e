/*
 * Adapts a Boolean collector so it can receive nullable String values. For each upstream value it
 * emits exactly one Boolean downstream, falling back to defaultValue.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class ReadAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean,
) : FlowCollector<String?> {
    // Forwards the value if it is a Boolean, otherwise the default.
    override suspend fun emit(value: String?) {
        collector.emit(value as? Boolean ?: defaultValue)
    }
}
