/*
 * Turns each upstream value into one Boolean emission. A non-null value that is not a Long fails
 * the cast with ClassCastException, which ends collection, while null and Longs yield
 * defaultValue.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanCollectorAlt(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The stored value must be a Long; a Long is never a Boolean, so the default is emitted
        val number: Any? = value as Long?
        val result =
            if (number is Boolean) number
            else defaultValue

        downstream.emit(result)
    }
}
