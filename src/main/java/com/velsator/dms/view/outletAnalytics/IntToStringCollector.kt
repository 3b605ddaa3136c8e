/*
 * Emits exactly one string downstream for each upstream value.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class IntToStringCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null passes through, and a non-Int value throws ClassCastException.
        val number = value as Int?
        downstream.emit((number as? String) ?: defaultValue)
    }
}
