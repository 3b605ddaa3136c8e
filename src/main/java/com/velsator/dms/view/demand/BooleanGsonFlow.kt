/*
 * Adapts an untyped upstream flow into a Boolean flow by routing every collection through a
 * BooleanGsonCollector wrapper.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanGsonFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanGsonCollector(collector, defaultValue))
    }
}
