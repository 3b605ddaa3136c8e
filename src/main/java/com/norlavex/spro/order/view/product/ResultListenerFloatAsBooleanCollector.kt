/*
 * Converts each nullable Float from the source into exactly one Boolean. It emits in source order
 * and suspends until the downstream collector returns.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ResultListenerFloatAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
): FlowCollector<Float?> {
    /**
     * Null input becomes defaultValue through the elvis operator.
     */
    override suspend fun emit(value: Float?) {
        // Only a Boolean value is passed on; anything else falls back to the default.
        collector.emit((value as? Boolean) ?: defaultValue)
    }
}
