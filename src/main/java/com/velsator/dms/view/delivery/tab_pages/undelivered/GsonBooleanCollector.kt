/*
 * Parses each upstream value as a JSON string into a Boolean with Gson and emits it. When parsing
 * yields null, such as for a null value, it emits defaultValue instead.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import com.google.gson.Gson

import kotlinx.coroutines.flow.FlowCollector

class GsonBooleanCollector<T>(private val collector: FlowCollector<Boolean>, private val defaultValue: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    val json = value as String?
    collector.emit(Gson().fromJson(json, Boolean::class.java) ?: defaultValue as Boolean)
    }
}
