/*
 * Emits each upstream value as a String and substitutes defaultValue when the stored value is
 * null. A non-null value that is not a String fails the cast.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

class StringOrDefaultCollector<T>(private val collector: FlowCollector<String>, private val defaultValue: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    val stored = value as String?
    collector.emit(stored ?: defaultValue as String)
    }
}
