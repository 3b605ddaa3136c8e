/*
 * Emits the fallback downstream once for every upstream item, including null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFromStringCollector(
    private val downstream: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    /**
     * A non-null item that is not a String throws ClassCastException before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        // A String is never a Boolean, so the fallback is what gets emitted.
        downstream.emit((value as String?) as? Boolean ?: fallback)
    }
}
