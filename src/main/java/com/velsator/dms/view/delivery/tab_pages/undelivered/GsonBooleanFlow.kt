/*
 * Adapts an untyped upstream Flow into a Flow<Boolean>. Each collect call wraps the downstream
 * collector in the Gson-parsing collector, so nothing is read until the flow is collected.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanFlow(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val defaultValue: Any?) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(GsonBooleanCollector<Boolean>(collector, defaultValue))
    }
}
