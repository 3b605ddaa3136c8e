/*
 * Forwards each upstream Boolean unchanged and replaces null with defaultValue.
 */
package com.velsator.dms.view.delivery.tab_pages.undelivered

import kotlinx.coroutines.flow.FlowCollector

class BooleanPassThroughCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast binds before the elvis operator, so any non-Boolean value throws
        // ClassCastException.
        collector.emit(value as Boolean? ?: defaultValue)
    }
}
