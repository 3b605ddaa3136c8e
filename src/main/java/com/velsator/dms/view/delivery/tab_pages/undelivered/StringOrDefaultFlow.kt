/*
 * Wraps an untyped upstream Flow as a Flow<String>. Each collect call sends values through a new
 * collector that replaces null with the default.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultFlow(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val defaultValue: Any?) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(StringOrDefaultCollector<String>(collector, defaultValue))
    }
}
