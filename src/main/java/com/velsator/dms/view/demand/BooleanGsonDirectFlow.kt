/*
 * Wraps an untyped upstream flow so that each collection decodes its values into Booleans through
 * BooleanGsonDirectCollector.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanGsonDirectFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanGsonDirectCollector(collector, defaultValue))
    }
}
