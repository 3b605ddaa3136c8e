/*
 * Decodes each upstream JSON string with Gson straight into a boxed Boolean and emits the default
 * whenever parsing yields null.
 */
package com.velsator.dms.view.counterSale

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanDirectCollector(
    private val downstream: FlowCollector<Boolean>,
    private val default: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val json = value as String?
        val booleanValue: Boolean? = Gson().fromJson(json, Boolean::class.javaObjectType)
        downstream.emit(booleanValue ?: default)
    }
}
