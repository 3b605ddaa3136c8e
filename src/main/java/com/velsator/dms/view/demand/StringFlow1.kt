/*
 * Turns an untyped upstream flow into a String flow, handing each value to a StringCollector1
 * wrapper.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringFlow1(
    private val upstream: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringCollector1(collector, defaultValue))
    }
}
