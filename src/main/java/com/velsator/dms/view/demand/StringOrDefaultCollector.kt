/*
 * Forwards upstream values downstream as Strings and substitutes the default for null.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.FlowCollector

/** Passes string values through, falling back to [defaultValue] for null. */
internal class StringOrDefaultCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a String throws ClassCastException.
        downstream.emit(value as String? ?: defaultValue)
    }
}
