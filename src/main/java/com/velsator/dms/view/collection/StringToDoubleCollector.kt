/*
 * Parses each upstream string as a number, then emits a Boolean downstream, with the default
 * taking the place of any null result.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A Double is never a Boolean, so the default value is emitted.
        val booleanValue = (value as String?)?.toDoubleOrNull() as? Boolean
        downstream.emit(booleanValue ?: defaultValue)
    }
}
