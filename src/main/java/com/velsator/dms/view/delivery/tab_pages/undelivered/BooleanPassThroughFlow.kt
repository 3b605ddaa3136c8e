/*
 * Wraps an upstream flow so that each collect call routes its values through a new
 * BooleanPassThroughCollector before they reach the caller's collector.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPassThroughFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanPassThroughCollector(collector, defaultValue))
    }
}
