/*
 * Follows the same wrapping pattern as ReadAsFlowList, but each item is decoded by
 * ReadAsFlowGsonCollector before it reaches the downstream collector.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowGson(val flow: Flow<String>, val defaultValue : String): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowGsonCollector(collector, defaultValue))
    }
}
