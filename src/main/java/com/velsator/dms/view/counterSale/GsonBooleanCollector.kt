/*
 * Decodes each upstream JSON string straight to a boxed Boolean and emits the default whenever
 * decoding gives null.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanCollector(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null string makes Gson return null, so the default is emitted.
        val json = value as String?
        collector.emit(Gson().fromJson(json, Boolean::class.javaObjectType) ?: defaultValue)
    }
}
