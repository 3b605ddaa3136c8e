/*
 * Converts each upstream value to a Boolean by first casting it to Float, emitting defaultValue
 * for null or non-Boolean results.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

class FloatAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-null input that is not a Float throws ClassCastException here.
        collector.emit((value as Float?)?.let { it as? Boolean } ?: defaultValue)
    }
}
