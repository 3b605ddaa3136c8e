/*
 * Presents a flow of market record lists as a flow of name lists, converting each emission while
 * it is collected.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.Market
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketSpinnerFlow(private val flow: Flow<List<Market.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source flow again through a fresh MarketSpinnerCollector
        // wrapping the caller's collector.
        flow.collect(MarketSpinnerCollector(collector))
    }
}
