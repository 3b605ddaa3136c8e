/*
 * Sits between a nullable-string source and a Boolean collector, emitting exactly one Boolean
 * downstream for every value received, so downstream sees as many emissions as upstream.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.FlowCollector

internal class ReadStringBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Values that are not Boolean fall back to the default
        collector.emit((value as? Boolean) ?: defaultValue)
    }
}
