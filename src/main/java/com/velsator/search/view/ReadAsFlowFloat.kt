/*
 * Exposes a nullable-Float flow as a String flow, where each collect subscribes to the upstream
 * through ReadAsFlowFloatCollector with the default.
 */
package com.velsator.search.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowFloat(private val flow: Flow<Float?>, private val defaultValue: String) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowFloatCollector(collector, defaultValue))
    }
}
