/*
 * Parses each upstream string as a JSON Boolean and emits one result per item.
 */
package com.velsator.dms.view.outletAnalytics

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для [GsonTypedBooleanFlow].
 */
class GsonTypedBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Gson returns null for a null string or for JSON null, and both give the fallback. "true"
        // gives true.
        val result = Gson().fromJson<Any?>(value as String?, BooleanTypeToken().type) as? Boolean ?: fallback
        collector.emit(result)
    }
}
