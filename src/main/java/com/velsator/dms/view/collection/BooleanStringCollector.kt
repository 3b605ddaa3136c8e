/*
 * Emits each value as its text, so true becomes "true"; null is replaced by the fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class BooleanStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value?.toString() ?: fallback)
    }
}
