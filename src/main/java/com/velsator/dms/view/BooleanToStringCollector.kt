/*
 * Emits one String downstream for each upstream value.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.FlowCollector

class BooleanToStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<T> {
    /**
     * A non-null value that is not a Boolean makes the cast throw ClassCastException.
     */
    override suspend fun emit(value: T) {
        // A Boolean is emitted as its text; null emits the fallback
        downstream.emit(
            (value as Boolean?)?.toString()
                ?: fallback
        )
    }
}
