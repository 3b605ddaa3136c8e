/*
 * Forwards Boolean values unchanged, and turns null and every other type into the default.
 */
package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class ReadBooleanFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val default: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // For example, the String "true" is not a Boolean, so the default is emitted instead.
        downstream.emit((value as? Boolean) ?: default)
    }
}
