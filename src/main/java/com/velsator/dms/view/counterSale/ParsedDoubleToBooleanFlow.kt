/*
 * Wraps a flow of nullable strings so collectors receive booleans, one output value for each
 * upstream value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParsedDoubleToBooleanFlow(
    private val flow: Flow<String?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection builds its own collector wrapper, so separate collectors share no
        // mutable state.
        flow.collect(ParsedDoubleToBooleanCollector(collector, defaultValue))
    }
}
