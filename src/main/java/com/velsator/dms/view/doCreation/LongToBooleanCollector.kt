/*
 * Forwards each Boolean upstream value downstream unchanged. Null and any other type become
 * defaultValue, so each input gives exactly one emission.
 */
package com.velsator.dms.view.doCreation

import kotlinx.coroutines.flow.FlowCollector

class LongToBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result =
            if (value is Boolean) value
            else defaultValue

        downstream.emit(result)
    }
}
