/*
 * Maps each nullable String from an upstream flow to a non-null String for the downstream
 * collector, using defaultValue whenever the conversion yields null; null input gives the default
 * without parsing.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.FlowCollector

class AroundMeMainFragmentDoubleCollector(
    private val collector: FlowCollector<String>,
    private val defaultValue: String
) : FlowCollector<String?> {
    // The parsed number is only passed on when it is a String, so the default is emitted otherwise.
    override suspend fun emit(value: String?): Unit =
        collector.emit(value?.toDoubleOrNull() as? String ?: defaultValue)
}
