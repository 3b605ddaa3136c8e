/*
 * Maps each emitted list of market records to their marketName values, keeping order, and forwards
 * the result downstream; an empty list forwards an empty list.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Market
import kotlinx.coroutines.flow.FlowCollector

internal class MarketSpinnerMapCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<Market.Data>> {
    override suspend fun emit(value: List<Market.Data>) {
        collector.emit(value.map { it.marketName })
    }
}
