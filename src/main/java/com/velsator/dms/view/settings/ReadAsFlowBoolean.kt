/*
 * Wraps a Boolean flow as a String flow. Each collection subscribes upstream through a fresh
 * ReadAsFlowBooleanCollector that carries defaultValue.
 */
package com.velsator.dms.view.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowBoolean(val flow: Flow<Boolean>, val defaultValue : String): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ReadAsFlowBooleanCollector(collector, defaultValue))
    }
}
