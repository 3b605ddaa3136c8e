/*
 * Emits a String value as it is; any other value, such as true, is replaced by the fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class BooleanStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as? String) ?: fallback)
    }
}
