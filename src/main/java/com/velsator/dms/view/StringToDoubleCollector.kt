/*
 * Emits one String downstream per upstream value.
 */
package com.velsator.dms.view

import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fallback: String
) : FlowCollector<T> {
    /**
     * A non-String value throws ClassCastException, while null or unparsable text parses to null.
     */
    override suspend fun emit(value: T) {
        // A Double is never a String, so the fallback is always emitted
        downstream.emit(
            (value as String?)?.toDoubleOrNull() as? String ?: fallback
        )
    }

}
