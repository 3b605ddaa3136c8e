/*
 * Forwards one Boolean per received nullable Int to the wrapped collector, substituting
 * defaultValue whenever the cast to Boolean yields null.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.FlowCollector

private class ReadIntBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        collector.emit((value as? Boolean) ?: defaultValue)
    }
}
