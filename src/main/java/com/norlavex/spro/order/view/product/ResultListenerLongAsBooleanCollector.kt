/*
 * Maps every nullable Long from the source to a single Boolean emission. It waits for the
 * downstream collector before the next item is taken.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ResultListenerLongAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
): FlowCollector<Long?> {
    /**
     * A null Long reaches the elvis as null and is replaced by defaultValue.
     */
    override suspend fun emit(value: Long?) {
        // Only a Boolean value is passed on; anything else falls back to the default.
        collector.emit((value as? Boolean) ?: defaultValue)
    }
}
