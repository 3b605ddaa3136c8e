/*
 * A thin adapter between an untyped upstream and a typed downstream collector, forwarding one
 * value per emit.
 */
package com.velsator.dms.view.counterSale

import kotlinx.coroutines.flow.FlowCollector

// Passes Boolean values on, anything else becomes the default
class BooleanDefaultCollector(
    private val collector: FlowCollector<Any?>,
    private val defaultValue: Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null also takes the default: true emits true, while null or "yes" emits defaultValue.
        collector.emit(value as? Boolean ?: defaultValue)
    }
}
