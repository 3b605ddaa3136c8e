/*
 * Turns each upstream value from FloatAsBooleanFlow into one Boolean sent to the wrapped
 * collector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class FloatAsBooleanCollector(private val collector: FlowCollector<Boolean>, private val default: Boolean) : FlowCollector<Any?> {
    /**
     * A null value gives the default, and a non-null value that is not a Float throws
     * ClassCastException at the first cast.
     */
    override suspend fun emit(value: Any?) {
        // A Float never casts to Boolean, so the default is emitted
        collector.emit((value as Float?) as? Boolean ?: default)
    }
}
