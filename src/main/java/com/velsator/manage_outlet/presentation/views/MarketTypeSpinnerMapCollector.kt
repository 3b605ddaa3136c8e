/*
 * Maps each emitted list of PartyType records to their partyTypeName values, keeping order, and
 * forwards the result downstream; an empty list forwards an empty list.
 */
package com.velsator.manage_outlet.presentation.views

import com.velsator.manage_outlet.domain.model.PartyType
import kotlinx.coroutines.flow.FlowCollector

internal class MarketTypeSpinnerMapCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<List<PartyType.Data>> {
    override suspend fun emit(value: List<PartyType.Data>) {
        collector.emit(value.map { it.partyTypeName })
    }
}
