/*
 * Turns a flow of PartyType lists into a flow of name lists: collecting it collects the source
 * through MarketTypeSpinnerMapCollector, giving one name list per source emission.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.PartyType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketTypeSpinnerNameFlow(
    private val source: Flow<List<PartyType.Data>>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(MarketTypeSpinnerMapCollector(collector))
    }
}
