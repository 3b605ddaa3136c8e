/*
 * Turns an untyped upstream flow into a String flow, handing each value to a StringOrDefaultCollector
 * wrapper.
 */
package com.velsator.dms.view.demand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringOrDefaultFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringOrDefaultCollector(collector, defaultValue))
    }
}
