/*
 * Maps untyped upstream values onto String emissions for a downstream collector, casting each
 * value through Int first.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

/** Collector for int-backed values read as strings; an Int is never a String, so [defaultValue] is emitted. */
internal class IntegerStringCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not an Int throws ClassCastException here.
        val intVal = value as Int?
        downstream.emit(intVal as? String ?: defaultValue)
    }
}
