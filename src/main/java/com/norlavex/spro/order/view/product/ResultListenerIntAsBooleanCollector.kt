/*
 * Maps each nullable Int from the source to one Boolean for the downstream collector. It suspends
 * while that collector handles the value.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ResultListenerIntAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
): FlowCollector<Int?> {
    /**
     * For a null Int the cast yields null, and the elvis then supplies defaultValue.
     */
    override suspend fun emit(value: Int?) {
        // Only a Boolean value is passed on; anything else falls back to the default.
        collector.emit((value as? Boolean) ?: defaultValue)
    }
}
