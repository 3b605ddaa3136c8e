/*
 * Receives each nullable string from the source flow and emits exactly one Boolean downstream. It
 * suspends until the downstream collector returns, so order and back-pressure follow the source.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ResultListenerStringAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
): FlowCollector<String?> {
    /**
     * A null value gives null from the safe cast, so defaultValue is emitted.
     */
    override suspend fun emit(value: String?) {
        // Only a Boolean value is passed on; anything else falls back to the default.
        collector.emit((value as? Boolean) ?: defaultValue)
    }
}
