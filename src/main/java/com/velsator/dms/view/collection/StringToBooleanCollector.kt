/*
 * Turns each upstream value into a Boolean for the downstream collector, using the default
 * whenever the conversion yields null, including for null input.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class StringToBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A String is never a Boolean, so the default value is emitted.
        val booleanValue = (value as String?) as? Boolean
        downstream.emit(booleanValue ?: defaultValue)
    }
}
