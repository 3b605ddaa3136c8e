/*
 * Adapts values for a String collector by casting each to Boolean? and emitting its text, using
 * defaultValue when that yields null.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandBooleanAsStringCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Boolean?)?.toString() ?: defaultValue)
    }
}
