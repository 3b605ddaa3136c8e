/*
 * Adapts a collector of string lists to accept market type data lists, forwarding each entry's
 * mktpName.
 */
package com.velsator.manage_dealer.presentation.views

import com.velsator.manage_dealer.domain.model.MarketType
import kotlinx.coroutines.flow.FlowCollector

class MarketTypeNameCollector(
    private val unsafeFlow: FlowCollector<List<String>>
) : FlowCollector<List<MarketType.Data>> {
    override suspend fun emit(value: List<MarketType.Data>) {
        // Order is kept, and an empty list is forwarded as an empty list.
        unsafeFlow.emit(value.map { it.mktpName })
    }
}
