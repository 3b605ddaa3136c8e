/*
 * Turns each upstream value from StringAsBooleanFlow into one Boolean sent to the wrapped
 * collector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class StringAsBooleanCollector(private val collector: FlowCollector<Boolean>, private val default: Boolean) : FlowCollector<Any?> {
    /**
     * A null value gives the default, and a non-null value that is not a String throws
     * ClassCastException at the first cast.
     */
    override suspend fun emit(value: Any?) {
        // A String never casts to Boolean, so the default is emitted
        collector.emit((value as String?) as? Boolean ?: default)
    }
}
