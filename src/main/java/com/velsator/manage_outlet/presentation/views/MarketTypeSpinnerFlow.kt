/*
 * Presents a flow of market type record lists as a flow of name lists, converting each emission
 * while it is collected.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.MarketType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketTypeSpinnerFlow(private val flow: Flow<List<MarketType.Data>>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call collects the source flow again through a fresh
        // MarketTypeSpinnerCollector wrapping the caller's collector.
        flow.collect(MarketTypeSpinnerCollector(collector))
    }
}
