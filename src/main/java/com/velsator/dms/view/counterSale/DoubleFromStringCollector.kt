package com.velsator.dms.view.counterSale

import kotlin.text.toDoubleOrNull
import kotlinx.coroutines.flow.FlowCollector

internal class DoubleFromStringCollector(
    private val downstream: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    /**
     * A non-null item that is not a String throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // A parsed Double is never a Boolean, so the fallback is what gets emitted.
        downstream.emit((value as String?)?.toDoubleOrNull() as? Boolean ?: fallback)
    }
}
