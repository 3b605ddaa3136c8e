/*
 * Feeds each upstream emission to a String collector after first casting it to a nullable Int.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class ReadAsIntCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T?> {

    // An Int is emitted as its text; a null value emits the default value.
    override suspend fun emit(value: T?) {
        // A non-null value of any type other than Int makes the first cast throw
        // ClassCastException.
        downstream.emit( (value as Int?)?.toString() ?: defaultValue )
    }
}
