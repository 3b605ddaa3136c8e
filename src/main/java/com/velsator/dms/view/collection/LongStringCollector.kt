/*
 * Sends Strings downstream unchanged and anything else, such as a Long 42L, as the fallback.
 */
package com.velsator.dms.view.collection

import kotlinx.coroutines.flow.FlowCollector

class LongStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as? String) ?: fallback)
    }
}
