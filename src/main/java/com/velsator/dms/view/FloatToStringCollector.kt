/*
 * Turns each upstream value into one String emission downstream.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.FlowCollector

class FloatToStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<T> {
    /**
     * A non-null value that is not a Float throws ClassCastException here instead of emitting.
     */
    override suspend fun emit(value: T) {
        // A Float is emitted as its text; null emits the fallback
        downstream.emit((value as Float?)?.toString() ?: fallback)
    }
}
