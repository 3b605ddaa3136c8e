/*
 * Emits exactly one string downstream for each upstream value.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class FloatToStringCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null passes through, and a non-Float value, even a Double, throws ClassCastException.
        val number = value as Float?
        downstream.emit(number?.toString() ?: defaultValue)
    }
}
