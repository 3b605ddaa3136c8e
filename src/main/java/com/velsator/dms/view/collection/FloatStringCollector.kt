/*
 * Emits the value downstream when it is a String; otherwise, for example 1.5f, emits the fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class FloatStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as? String) ?: fallback)
    }
}
