/*
 * Forwards each value downstream cast to String, with defaultValue standing in for null.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-null value that is not a String throws ClassCastException, ending the collection.
        downstream.emit((value as String?) ?: defaultValue)
    }
}
