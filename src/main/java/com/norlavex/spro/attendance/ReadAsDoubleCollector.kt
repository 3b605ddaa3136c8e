/*
 * Feeds each upstream value, expected as a nullable String, to a String collector after parsing it
 * as a Double.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class ReadAsDoubleCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T?> {

    // The parsed Double is never a String, so the default value is always emitted.
    override suspend fun emit(value: T?) {
        downstream.emit( (value as String?)?.toDoubleOrNull() as? String ?: defaultValue )
    }
}
