/*
 * Decodes each upstream JSON string with Gson, emitting the Boolean result, or the default when
 * none comes out.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanCollector(
    private val downstream: FlowCollector<Boolean>,
    private val default: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-String value throws ClassCastException here, while a null value makes Gson return
        // null and so yields the default.
        val json = value as String?
        val type = BooleanTypeToken().type
        val booleanValue = Gson().fromJson<Any?>(json, type) as? Boolean
        downstream.emit(booleanValue ?: default)
    }
}
