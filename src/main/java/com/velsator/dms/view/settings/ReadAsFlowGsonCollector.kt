/*
 * Parses each item as a JSON string with Gson. For example, the quoted text "fr" yields fr, while
 * JSON null yields defaultValue.
 */
package com.velsator.dms.view.settings

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class ReadAsFlowGsonCollector(val collector: FlowCollector<String>, val defaultValue: String) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        return collector.emit(Gson().fromJson(value, String::class.java) ?: defaultValue)
    }
}
