/*
 * Decodes each incoming JSON text as a string value with Gson and forwards it downstream.
 */
package com.norlavex.spro.dmsAdvance.view.report.fragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

class JsonTypedCollector(private val collector: FlowCollector<String>,
                         private val defaultValue: String) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val type = object : TypeToken<String>() { }.type
        // A null input makes Gson return null, so defaultValue is emitted; malformed JSON makes
        // fromJson throw, which ends the collection.
        val data: Any? = Gson().fromJson(value, type)
        collector.emit((data as? String) ?: defaultValue)
    }
}
