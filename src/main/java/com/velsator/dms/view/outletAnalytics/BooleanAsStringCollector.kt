/*
 * Forwards each upstream value to a String collector, emitting defaultValue in place of any null
 * result; a non-Boolean, non-null value throws at the cast.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class BooleanAsStringCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The stored value is a Boolean, so the String cast yields null and the default is emitted.
        collector.emit(((value as Boolean?) as? String) ?: defaultValue)
    }
}
