/*
 * Turns each incoming batch of market type records into a list of their mktpName strings and sends
 * it to the wrapped collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.MarketType
import kotlinx.coroutines.flow.FlowCollector

class MarketTypeSpinnerCollector(private val collector: FlowCollector<List<String>>): FlowCollector<List<MarketType.Data>> {
    override suspend fun emit(value: List<MarketType.Data>) {
        // Order is kept, so name i matches record i, and an empty batch forwards an empty list.
        val newValues = value.map { it.mktpName }
        collector.emit(newValues)
    }
}
