/*
 * Emits the fallback downstream once for every upstream item, including null.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFromIntCollector(
    private val downstream: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    /**
     * A non-null item that is not an Int throws ClassCastException, and nothing is emitted.
     */
    override suspend fun emit(value: Any?) {
        // An Int is never a Boolean, so the fallback is what gets emitted.
        downstream.emit((value as Int?) as? Boolean ?: fallback)
    }
}
