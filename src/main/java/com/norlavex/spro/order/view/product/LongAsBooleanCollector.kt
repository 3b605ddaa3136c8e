/*
 * Turns each upstream value from LongAsBooleanFlow into one Boolean sent to the wrapped collector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class LongAsBooleanCollector(private val collector: FlowCollector<Boolean>, private val default: Boolean) : FlowCollector<Any?> {
    /**
     * A null value gives the default, and a non-null value that is not a Long throws
     * ClassCastException at the first cast.
     */
    override suspend fun emit(value: Any?) {
        // A Long never casts to Boolean, so the default is emitted
        collector.emit((value as Long?) as? Boolean ?: default)
    }
}
