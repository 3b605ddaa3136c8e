/*
 * Passes Boolean upstream values downstream as they are and maps null to defaultValue. Any other
 * non-null type fails the cast with ClassCastException.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.FlowCollector

class BooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val flag = value as Boolean?
        val result =
            if (flag is Boolean) flag
            else defaultValue

        downstream.emit(result)
    }
}
