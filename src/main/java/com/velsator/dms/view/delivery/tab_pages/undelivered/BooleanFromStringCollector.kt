/*
 * Converts each upstream value to a Boolean for the wrapped collector, falling back to
 * defaultValue.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

class BooleanFromStringCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null upstream value passes both casts and yields defaultValue.
        return collector.emit((value as String? as? Boolean) ?: defaultValue)
    }
}
