/*
 * Wraps an untyped upstream flow so that each collection decodes its values into Booleans through
 * BooleanGsonCollector8.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanGsonFlow8(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanGsonCollector8(collector, defaultValue))
    }
}
