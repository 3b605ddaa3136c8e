package com.norlavex.spro.order.view.product

import kotlinx.coroutines.flow.FlowCollector

class StringToDoubleBooleanCollector(
    private val collector: FlowCollector<Boolean>,
    private val fallback: Boolean
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The parsed number is never a Boolean, so the fallback is emitted unless the cast succeeds.
        collector.emit(value?.toDoubleOrNull() as? Boolean ?: fallback)
    }

}
