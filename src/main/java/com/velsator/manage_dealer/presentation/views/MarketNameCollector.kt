/*
 * Adapts a collector of string lists to accept market data lists, forwarding each entry's
 * marketName.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.Market
import kotlinx.coroutines.flow.FlowCollector

class MarketNameCollector(
    private val unsafeFlow: FlowCollector<List<String>>
) : FlowCollector<List<Market.Data>> {
    override suspend fun emit(value: List<Market.Data>) {
        // Order is kept, and an empty list is forwarded as an empty list.
        unsafeFlow.emit(value.map { it.marketName })
    }
}
