/*
 * Turns an untyped source flow into a Flow<Boolean> by wrapping each collector in
 * BooleanDefaultCollector, so no work happens until collection.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanDefaultFlow(
    private val source: Flow<Any?>,
    private val defaultValue: Any?
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh collection of source, and the wrapper keeps no state between
        // collections.
        source.collect(BooleanDefaultCollector(collector as FlowCollector<Any?>, defaultValue))
    }
}
