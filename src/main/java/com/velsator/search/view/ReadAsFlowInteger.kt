/*
 * Exposes a nullable-Int flow as a String flow, where each collect subscribes to the upstream
 * through ReadAsFlowIntegerCollector with the given default.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowInteger(private val flow: Flow<Int?>, private val defaultValue: String) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowIntegerCollector(collector, defaultValue))
    }
}
