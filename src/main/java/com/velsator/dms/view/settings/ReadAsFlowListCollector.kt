/*
 * Decodes each upstream JSON string with Gson against ReadAsFlowListType and forwards a String
 * result. JSON null gives defaultValue, and malformed JSON throws out of collect.
 */
package com.velsator.dms.view.settings

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowListCollector(val collector: FlowCollector<String>, val defaultValue: String) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        return collector.emit(Gson().fromJson<Any>(value, ReadAsFlowListType().type) as? String ?: defaultValue)
    }
}
