/*
 * A thin adapter that guarantees downstream sees either a String or the default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

// Passes String values on, anything else becomes the default
class StringDefaultCollector(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null or non-String values, such as 5 or true, emit defaultValue instead.
        collector.emit(value as? String ?: defaultValue)
    }
}
