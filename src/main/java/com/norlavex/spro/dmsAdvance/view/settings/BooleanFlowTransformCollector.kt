/*
 * Per-value converter for BooleanFlowTransform: each upstream value is read as a
 * nullable Boolean, turned into its text, and the outcome or default is sent to downstream.
 */
package com.norlavex.spro.dmsAdvance.view.settings

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used by [BooleanFlowTransform].
 */
internal class BooleanFlowTransformCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val default: Any?
) : FlowCollector<T> {
    /**
     * Emits the [Boolean] value as its text, or [default] when it is null.
     */
    override suspend fun emit(value: T) {
        // A non-null value that is not a Boolean throws ClassCastException, and a null value falls
        // through to default.
        val stringValue = (value as Boolean?)?.toString()
        downstream.emit(stringValue ?: default)
    }
}
