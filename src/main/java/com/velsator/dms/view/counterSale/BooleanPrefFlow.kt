/*
 * Turns an untyped source flow into a Boolean flow; each collect wraps the caller's collector in a
 * new BooleanPrefCollector holding the default.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlow(
    private val source: Flow<Any?>,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanPrefCollector(collector, default))
    }
}
