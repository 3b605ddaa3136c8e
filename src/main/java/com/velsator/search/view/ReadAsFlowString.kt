/*
 * Flow of strings built on a nullable-string flow, where each collect runs the upstream through
 * ReadAsFlowStringCollector.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowString(private val flow: Flow<String?>, private val defaultValue: String) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowStringCollector(collector, defaultValue))
    }
}
