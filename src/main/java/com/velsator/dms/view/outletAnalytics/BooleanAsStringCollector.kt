/*
 * Forwards each upstream value to a String collector as its text, emitting defaultValue in place
 * of null; a non-Boolean, non-null value throws at the cast.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class BooleanAsStringCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Boolean?)?.toString() ?: defaultValue)
    }
}
