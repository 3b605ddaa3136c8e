/*
 * Turns a flow of market lists into a flow of name lists: collecting it collects the source
 * through MarketSpinnerMapCollector, giving one name list per source emission.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Market
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketSpinnerNameFlow(
    private val source: Flow<List<Market.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(MarketSpinnerMapCollector(collector))
    }
}
