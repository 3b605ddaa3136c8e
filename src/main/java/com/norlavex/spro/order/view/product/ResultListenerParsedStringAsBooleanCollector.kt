/*
 * Emits one Boolean per nullable string received from the source, in order. It suspends while the
 * downstream collector handles each value.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ResultListenerParsedStringAsBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val defaultValue: Boolean
): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The text is parsed as a double first; only a Boolean result is passed on.
        collector.emit((value?.toDoubleOrNull() as? Boolean) ?: defaultValue)
    }
}
