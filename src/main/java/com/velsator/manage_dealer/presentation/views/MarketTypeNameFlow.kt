/*
 * Exposes a flow of market type data lists as a flow of name lists by routing every value through
 * MarketTypeNameCollector.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.MarketType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketTypeNameFlow(
    private val unsafeTransform: Flow<List<MarketType.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source again.
        unsafeTransform.collect(MarketTypeNameCollector(collector))
    }
}
