/*
 * Wraps an untyped flow as a Flow<String> by routing every upstream value through the matching
 * collector, which parses it and substitutes the default.
 */
package com.velsator.stock_taking.presentation.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsDecodedJsonFlow(
    private val flow: Flow<Any?>,
    private val defaultValue: String,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A new collector is built for each collect call, so separate subscribers share no state.
        flow.collect(ReadAsDecodedJsonFlowCollector(collector, defaultValue))
    }
}
