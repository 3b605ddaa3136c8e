/*
 * Turns each incoming batch of market records into a list of their marketName strings and sends it
 * to the wrapped collector.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Market
import kotlinx.coroutines.flow.FlowCollector

class MarketSpinnerCollector(private val collector: FlowCollector<List<String>>): FlowCollector<List<Market.Data>> {
    override suspend fun emit(value: List<Market.Data>) {
        // Order is kept, so name i matches record i, and an empty batch forwards an empty list.
        val newValues = value.map { it.marketName }
        collector.emit(newValues)
    }
}
