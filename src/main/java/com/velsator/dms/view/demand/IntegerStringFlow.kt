/*
 * Turns an untyped upstream flow into a String flow by routing each collection through an
 * IntegerStringCollector wrapper.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IntegerStringFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IntegerStringCollector(collector, defaultValue))
    }
}
