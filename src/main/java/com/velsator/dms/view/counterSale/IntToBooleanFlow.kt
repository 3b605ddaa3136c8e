/*
 * Wraps a flow of nullable integers so collectors receive booleans, one output value for each
 * upstream value.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToBooleanFlow(
    private val flow: Flow<Int?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection builds its own collector wrapper, so separate collectors share no
        // mutable state.
        flow.collect(IntToBooleanCollector(collector, defaultValue))
    }
}
