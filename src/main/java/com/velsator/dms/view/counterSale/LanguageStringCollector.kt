/*
 * Passes String values downstream unchanged and replaces null or any non-String value with the
 * default string.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

class LanguageStringCollector(
    private val downstream: FlowCollector<String>,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as? String ?: default)
    }
}
