/*
 * Emits exactly one string downstream for each upstream value.
 */
package com.velsator.dms.view.outletAnalytics

import kotlinx.coroutines.flow.FlowCollector

class ParsedDoubleToStringCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null or unparsable text such as "abc" gives null, and a non-String value throws
        // ClassCastException.
        val number = (value as String?)?.toDoubleOrNull()
        // "2.5" parses to 2.5, which fails as? String, so defaultValue is emitted.
        downstream.emit((number as? String) ?: defaultValue)
    }
}
