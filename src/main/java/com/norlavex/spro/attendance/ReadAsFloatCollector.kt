/*
 * Feeds each upstream emission to a String collector after first casting it to a nullable Float.
 */
package com.norlavex.spro.attendance

import kotlinx.coroutines.flow.FlowCollector

class ReadAsFloatCollector<T>(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<T?> {

    // A Float is emitted as its text; a null value emits the default value.
    override suspend fun emit(value: T?) {
        // A non-null value of any type other than Float makes the first cast throw
        // ClassCastException.
        downstream.emit( (value as Float?)?.toString() ?: defaultValue )
    }
}
