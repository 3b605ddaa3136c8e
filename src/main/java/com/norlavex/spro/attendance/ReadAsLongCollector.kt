/*
 * Feeds each upstream emission to a String collector after first casting it to a nullable Long.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class ReadAsLongCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T?> {

    // A null value emits the default value; a Long emits its decimal text.
    override suspend fun emit(value: T?) {
        // A non-null value of any type other than Long makes the first cast throw
        // ClassCastException.
        downstream.emit( (value as Long?)?.toString() ?: defaultValue )
    }
}
