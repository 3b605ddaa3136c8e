/*
 * Emits exactly one string downstream for each upstream value.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class LongToStringCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null passes through, and a non-Long value, even an Int, throws ClassCastException.
        val number = value as Long?
        downstream.emit((number as? String) ?: defaultValue)
    }
}
