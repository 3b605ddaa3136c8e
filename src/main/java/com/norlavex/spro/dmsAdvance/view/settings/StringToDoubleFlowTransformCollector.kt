/*
 * Per-value converter for StringToDoubleFlowTransform: each upstream value goes through a
 * Double parse and a String cast, and the outcome or default is sent to downstream.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [StringToDoubleFlowTransform].
 */
internal class StringToDoubleFlowTransformCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val default: Any?
) : FlowCollector<T> {
    /**
     * Parses the [String] value as a [Double] and emits the result if it is a [String],
     * otherwise emits [default].
     */
    override suspend fun emit(value: T) {
        // A non-null value that is not a String throws ClassCastException here, while a null value
        // skips parsing and leads to default.
        val stringValue = (value as String?)?.toDoubleOrNull() as? String
        downstream.emit(stringValue ?: default)
    }
}
