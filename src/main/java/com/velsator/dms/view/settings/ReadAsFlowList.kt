/*
 * Wraps a String flow so that every collection passes each upstream item through
 * ReadAsFlowListCollector, with defaultValue as the fallback.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowList(val flow: Flow<String>, val defaultValue : String): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowListCollector(collector, defaultValue))
    }
}
