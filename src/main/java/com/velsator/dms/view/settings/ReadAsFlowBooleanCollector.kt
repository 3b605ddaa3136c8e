/*
 * Bridges Boolean upstream values to a String collector, emitting defaultValue whenever a value
 * cannot be read as a String.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowBooleanCollector(val collector: FlowCollector<String>, val defaultValue: String) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        return collector.emit(value as? String ?: defaultValue)
    }
}
