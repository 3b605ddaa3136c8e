/*
 * Bridges Boolean upstream values to a String collector, emitting each value as its text; the
 * values are never null, so defaultValue is never needed.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowBooleanCollector(val collector: FlowCollector<String>, val defaultValue: String) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        return collector.emit(value.toString())
    }
}
