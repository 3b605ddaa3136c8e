/*
 * Wraps an upstream flow so that each collect call feeds its values through a new
 * FloatAsBooleanCollector before they reach the caller's collector.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatAsBooleanFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FloatAsBooleanCollector(collector, defaultValue))
    }
}
