/*
 * Bridges a flow of any element type T to a String collector: Strings pass unchanged, while other
 * values, like the Ints that IntFlowAsStrings supplies, become the fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class IntStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String,
) : FlowCollector<T> {
    // Passes the value on only when it already is a String, otherwise the fallback.
    override suspend fun emit(value: T) {
        downstream.emit((value as? String) ?: fallback)
    }
}
