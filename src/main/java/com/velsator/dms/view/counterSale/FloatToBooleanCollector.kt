/*
 * Downstream half of FloatToBooleanFlow: every upstream float, including null, becomes exactly one
 * boolean, forwarded in the same order.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class FloatToBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        // Only a stored Boolean is taken as is; anything else falls back to the default.
        val parsedValue = (value as? Boolean) ?: defaultValue
        // A null upstream value also ends here as defaultValue; emitting suspends until downstream
        // has handled it.
        collector.emit(parsedValue)
    }
}
