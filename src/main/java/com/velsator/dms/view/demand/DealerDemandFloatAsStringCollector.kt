/*
 * Adapts values for a String collector by casting each to Float? and emitting its text, using
 * defaultValue when that yields null.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

class DealerDemandFloatAsStringCollector(private val downstream: FlowCollector<String>, private val defaultValue: String) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as Float?)?.toString() ?: defaultValue)
    }
}
