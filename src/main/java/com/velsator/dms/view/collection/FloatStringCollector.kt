/*
 * Emits the value downstream as its text, for example 1.5f as "1.5"; a null value emits the fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class FloatStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value?.toString() ?: fallback)
    }
}
