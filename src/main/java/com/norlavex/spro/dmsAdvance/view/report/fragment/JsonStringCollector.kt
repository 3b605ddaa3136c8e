/*
 * Decodes each JSON text into a String with Gson and emits it; for example, the JSON text "ok" in
 * quotes emits ok, while a null input emits defaultValue.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class JsonStringCollector(private val collector: FlowCollector<String>,
                          private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val data: String? = Gson().fromJson(value, String::class.java)
        collector.emit(data ?: defaultValue)
    }
}
