/*
 * Decodes each upstream JSON string into a boxed Boolean with Gson, so the result can be null, and
 * then falls back to the default.
 */
package com.norlavex.spro.order.view.product

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class ReadStringBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val default: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null input stays null here, and Gson returns null for it, so the default is emitted.
        val json = value as String?
        val result = Gson().fromJson(json, Boolean::class.javaObjectType) ?: default
        downstream.emit(result)
    }
}
