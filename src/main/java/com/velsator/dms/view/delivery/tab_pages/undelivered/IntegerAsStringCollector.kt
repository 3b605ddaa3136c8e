/*
 * Casts each upstream value to Int and always emits defaultValue as a String. A value that is
 * neither null nor an Int throws ClassCastException at that first cast.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

class IntegerAsStringCollector<T>(private val collector: FlowCollector<String>, private val defaultValue: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    // an Int value is never a String, so the default is emitted
    val stored = (value as Int?) as? String
    collector.emit(stored ?: defaultValue as String)
    }
}
