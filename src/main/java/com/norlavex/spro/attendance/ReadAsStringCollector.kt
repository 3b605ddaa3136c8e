/*
 * Relays each upstream value downstream as a String, and swaps null for the fixed default.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class ReadAsStringCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // A non-null value that is not a String makes the cast throw ClassCastException.
        downstream.emit( value as String? ?: defaultValue )
    }
}
