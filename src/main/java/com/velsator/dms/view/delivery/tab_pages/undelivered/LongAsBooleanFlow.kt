/*
 * Wraps an upstream flow so that every collect call runs the upstream through a fresh
 * LongAsBooleanCollector, which converts each value and forwards it to the caller.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongAsBooleanFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LongAsBooleanCollector(collector, defaultValue))
    }
}
