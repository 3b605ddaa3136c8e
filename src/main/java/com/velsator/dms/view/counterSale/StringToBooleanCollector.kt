/*
 * Downstream half of StringToBooleanFlow: every upstream string, including null, becomes exactly one
 * boolean, forwarded in the same order.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class StringToBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Only a stored Boolean is taken as is; anything else falls back to the default.
        val parsedValue = (value as? Boolean) ?: defaultValue
        // A null upstream value also ends here as defaultValue; emitting suspends until downstream
        // has handled it.
        collector.emit(parsedValue)
    }
}
