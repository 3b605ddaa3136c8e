/*
 * Exposes a flow of market data lists as a flow of name lists by routing every value through
 * MarketNameCollector.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Market
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketNameFlow(
    private val unsafeTransform: Flow<List<Market.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source again.
        unsafeTransform.collect(MarketNameCollector(collector))
    }
}
