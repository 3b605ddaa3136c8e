/*
 * Exposes an untyped upstream Flow as a Flow<String> by collecting it through the Long-casting
 * collector. Every value that passes the cast therefore becomes defaultValue.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongAsStringFlow(private val upstream: kotlinx.coroutines.flow.Flow<Any?>, private val defaultValue: Any?) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(LongAsStringCollector<String>(collector, defaultValue))
    }
}
