/*
 * Turns each upstream value from StringParsedAsBooleanFlow into one Boolean sent to the wrapped
 * collector.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class StringParsedAsBooleanCollector(private val collector: FlowCollector<Boolean>, private val default: Boolean) : FlowCollector<Any?> {
    /**
     * Null or unparsable text such as "abc" becomes null before the last cast, and a non-String
     * value throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        // A parsed Double never casts to Boolean, so the default is emitted
        collector.emit(((value as String?)?.toDoubleOrNull() as? Boolean) ?: default)
    }
}
