/*
 * Turns each upstream value into a Boolean for the wrapped collector, emitting defaultValue
 * whenever the value is null or the Boolean check yields null.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

// Korutin koleksiyoncuları
class LongAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not a Long makes this cast throw ClassCastException, which
        // propagates out of emit.
        collector.emit((value as Long?)?.let { it as? Boolean } ?: defaultValue)
    }
}
