/*
 * Turns each upstream value from IntegerAsBooleanFlow into one Boolean sent to the wrapped
 * collector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class IntegerAsBooleanCollector(private val collector: FlowCollector<Boolean>, private val default: Boolean) : FlowCollector<Any?> {
    /**
     * A null value gives the default, and a non-null value that is not an Int throws
     * ClassCastException at the first cast.
     */
    override suspend fun emit(value: Any?) {
        // An Int never casts to Boolean, so the default is emitted
        collector.emit((value as Int?) as? Boolean ?: default)
    }
}
