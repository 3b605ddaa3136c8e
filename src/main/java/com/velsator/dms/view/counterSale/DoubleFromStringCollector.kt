package com.velsator.dms.view.counterSale

import kotlin.text.toDoubleOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class DoubleFromStringCollector(
    private val downstream: FlowCollector<Double>,
    private val fallback: Double
) : FlowCollector<Any?> {

    /**
     * A non-null item that is not a String throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // Null or text that is no number emits the fallback.
        downstream.emit((value as String?)?.toDoubleOrNull() ?: fallback)
    }
}
