/*
 * Downstream half of ParsedDoubleToBooleanFlow: each string is first parsed as a number, then one boolean is
 * forwarded in order.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class ParsedDoubleToBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The parsed Double is never a Boolean, so this falls back to the default.
        collector.emit((value?.toDoubleOrNull() as? Boolean) ?: defaultValue)
    }
}
