/*
 * Exposes a nullable-Long flow as a String flow, where each collect runs the upstream through
 * ReadAsFlowLongCollector.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowLong(private val flow: Flow<Long?>, private val defaultValue: String) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowLongCollector(collector, defaultValue))
    }
}
