/*
 * Wraps an upstream flow so that every collection runs its values through a new
 * JsonStringAsBooleanCollector, which parses them and emits Booleans.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JsonStringAsBooleanFlow(
    private val upstream: Flow<Any?>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(JsonStringAsBooleanCollector(collector, defaultValue))
    }
}
