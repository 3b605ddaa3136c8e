/*
 * Downstream half of LongToBooleanFlow: every upstream long, including null, becomes exactly one
 * boolean, forwarded in the same order.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Only a stored Boolean is taken as is; anything else falls back to the default.
        val parsedValue = (value as? Boolean) ?: defaultValue
        // A null upstream value also ends here as defaultValue; emitting suspends until downstream
        // has handled it.
        collector.emit(parsedValue)
    }
}
