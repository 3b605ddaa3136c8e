/*
 * Parses each upstream string into a Boolean via Gson, emitting one value per item.
 */
package com.velsator.dms.view.outletAnalytics

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для [GsonPlainBooleanFlow].
 */
class GsonPlainBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // javaObjectType asks for java.lang.Boolean, so a null result can reach the elvis
        // operator. "false" gives false, and "null" gives the fallback.
        val result = Gson().fromJson(value as String?, Boolean::class.javaObjectType) ?: fallback
        collector.emit(result)
    }
}
