/*
 * Turns each upstream value into one Boolean emission. A non-null non-String fails the cast with
 * ClassCastException, while null, unparsable text such as "abc" and numeric text such as "1.5" all
 * yield defaultValue.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The stored value must be a String; its parsed Double is never a Boolean, so the default is emitted
        val text = value as String?
        val number: Any? = text?.toDoubleOrNull()
        val result =
            if (number is Boolean) number
            else defaultValue

        downstream.emit(result)
    }
}
